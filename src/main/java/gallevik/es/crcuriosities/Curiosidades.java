/*
 * Shows one text from a string array resource alongside a randomly chosen shield image, and swaps
 * both for new ones when the next button is pressed. The back button pops the fragment back stack.
 * onCreateView inflates the layout, loads the strings and the six drawables, and routes both
 * buttons to onClick. It then displays the first text and image pair. The iCuriosidades flags
 * record which text indices have been shown, and they persist across clicks for the life of this
 * fragment instance.
 */
package gallevik.es.crcuriosities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class Curiosidades extends Fragment implements View.OnClickListener{
	private String[] curiosidades;
	private TextView tvTexto;
	private ImageView ivLogo;
	private Button bSiguiente;
	private Button bVolver;
	private Drawable[] dEscudos=new Drawable[6];
	/**
	 * One flag per text index, where 1 means that text was already shown in the current cycle.
	 */
	private int[] iCuriosidades=new int[15];
	private int[] iEscudos=new int[6];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_curiosidades, container, false);
        this.curiosidades= rootView.getResources().getStringArray(R.array.messages_array);
        tvTexto=rootView.findViewById(R.id.tvTexto);
		ivLogo=rootView.findViewById(R.id.ivLogo);
		bSiguiente=rootView.findViewById(R.id.bSiguiente);
        bVolver=rootView.findViewById(R.id.bVolver);
		bSiguiente.setOnClickListener(this);
        bVolver.setOnClickListener(this);

        dEscudos[0]=rootView.getResources().getDrawable(R.drawable.escudo0);
        dEscudos[1]=rootView.getResources().getDrawable(R.drawable.escudo1);
        dEscudos[2]=rootView.getResources().getDrawable(R.drawable.escudo2);
        dEscudos[3]=rootView.getResources().getDrawable(R.drawable.escudo3);
        dEscudos[4]=rootView.getResources().getDrawable(R.drawable.escudo4);
        dEscudos[5]=rootView.getResources().getDrawable(R.drawable.escudo5);
        ivLogo.setImageDrawable(this.getEscudo(getNEscudo()));
		tvTexto.setText(this.getCuriosidad(getNCuriosidad()));
        return rootView;
    }

	// Picks a curiosity not shown yet; once all have been shown, starts over from the first one
	private int getNCuriosidad(){
		// This is computed before the loop so that when every flag is 1, the loop exits after one
		// pass instead of spinning forever.
		boolean lleno=isLleno(iCuriosidades);
		int n;
		do{
			// Math.random() is in [0,1), so truncation gives 0..14; the length of iCuriosidades
			// must not exceed the string array's length.
			n=(int)(iCuriosidades.length*Math.random());
		}while(iCuriosidades[n]==1 && !lleno);
		// For example, after 15 distinct picks, the 16th call clears the flags, returns 0 and
		// marks it, so the new cycle draws from the other 14.
		if(lleno){
			Arrays.fill(iCuriosidades,0);
			n=0;
			iCuriosidades[n]=1;
		}else{
			iCuriosidades[n]=1;
		}
        return n;
	}
	private int getNEscudo(){
		// Picks 0 to 5 with no memory of earlier picks, so the same shield can repeat.
		return (int)(Math.random()*dEscudos.length);
	}
	/**
	 * Returns true only when no element is 0, and also for an empty array.
	 */
	private boolean isLleno(int[] array){
		for(int i:array){
			if(i==0){
				return false;
			}
		}
		return true;
	}
    private String getCuriosidad(int n){
        return curiosidades[n];
    }
    private Drawable getEscudo(int n){
        return  dEscudos[n];
    }
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.bVolver:
            this.getFragmentManager().popBackStack();
			break;
		case R.id.bSiguiente:
			this.ivLogo.setImageDrawable(this.getEscudo(getNEscudo()));
			this.tvTexto.setText(this.getCuriosidad(getNCuriosidad()));
			break;
		}
	}
}
