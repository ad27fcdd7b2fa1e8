/*
 * Shows a building's technical details on a second screen opened by Mapa.lanzarDatos. It reads six
 * string extras from the launching intent, sets the datos layout and copies each value into its
 * TextView. The keys must match the ones Mapa puts, or the lookup returns null for that label.
 */
package org.example.listadoedificios;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Datos extends Activity {
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); //se prepara y muestra.
		Bundle extras = getIntent().getExtras();
		String Edificio = extras.getString("Titulo");
		String Superficie = extras.getString("Superficie");
		String Envolvente = extras.getString("Envolvente");
		String Equipostic = extras.getString("Equipostic");
		String Tomasdatos = extras.getString("Tomasdatos");
		String Tomascorriente = extras.getString("Tomascorriente");
		// The layout is set before any findViewById call, since the views exist only after it is
		// inflated.
		setContentView(R.layout.datos);
		TextView edi = (TextView) findViewById(R.id.Nombreedif);
		edi.setText(Edificio);
		TextView sup = (TextView) findViewById(R.id.TextView01);
		sup.setText(Superficie);
		TextView env = (TextView) findViewById(R.id.TextView02);
		env.setText(Envolvente);
		TextView equi = (TextView) findViewById(R.id.TextView03);
		equi.setText(Equipostic);
		TextView tomd = (TextView) findViewById(R.id.TextView04);
		tomd.setText(Tomasdatos);
		TextView tomc = (TextView) findViewById(R.id.TextView05);
		tomc.setText(Tomascorriente);
	}
}
