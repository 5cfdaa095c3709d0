/*
 * Robolectric tests drive MainActivity through its fragment's views: a listed message and a logo
 * appear first, Siguiente cycles through every text before wrapping, and Volver removes the text
 * view.
 */
package gallevik.es.crcuriosities;

import static org.junit.Assert.*;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CuriosidadesTest {
	/**
	 * JUnit creates a new instance for each test, so each test gets its own activity.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	private final List<String> messages = Arrays.asList(activity.getResources().getStringArray(R.array.messages_array));

	private String texto() {
		return ((TextView) activity.findViewById(R.id.tvTexto)).getText().toString();
	}

	@Test
	public void opensWithACuriosityAndAShield() {
		assertTrue(messages.contains(texto()));
		assertNotNull(((ImageView) activity.findViewById(R.id.ivLogo)).getDrawable());
	}

	@Test
	public void siguienteShowsAllOnceThenStartsOver() {
		Set<String> shown = new HashSet<>(Collections.singleton(texto()));
		// The starting text plus 14 clicks makes 15 texts; add returns false on a repeat.
		for (int i = 0; i < 14; i++) {
			activity.findViewById(R.id.bSiguiente).performClick();
			assertTrue(shown.add(texto()));
		}
		activity.findViewById(R.id.bSiguiente).performClick();
		assertEquals(messages.get(0), texto());
	}

	@Test
	public void volverLeavesTheScreen() {
		activity.findViewById(R.id.bVolver).performClick();
		// Runs pending main-looper work so the removal takes effect before the check.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.findViewById(R.id.tvTexto));
	}
}
