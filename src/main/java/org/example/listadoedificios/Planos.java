/*
 * Shows one fixed floor-plan image, opened without extras by Mapa.lanzarPlanos, and plays the
 * desplazamiento_derecha animation on it once the layout is set.
 */
package org.example.listadoedificios;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Planos extends Activity {
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); //se prepara y muestra.
		setContentView(R.layout.planos);
		// Localiza el elemento gráfico.
		ImageView plano = (ImageView) findViewById(R.id.imgplano);

		// Carga la animación
		Animation animacion = AnimationUtils.loadAnimation(this,
				R.anim.desplazamiento_derecha);
		// The image is assigned before the animation starts, so the moving view already shows it.
		plano.setImageResource(R.drawable.planoejemplo);
		plano.startAnimation(animacion);
	}

}
