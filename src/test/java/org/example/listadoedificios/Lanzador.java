package org.example.listadoedificios;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does, on Robolectric, and prints what the list shows, row by
 * row: mvn -q test -Dtest=Lanzador. It asserts nothing, and the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {
	@Test
	public void lanzar() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent inicio = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity lista = Robolectric.buildActivity(
				Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class), inicio).setup().get();
		ListView filas = (ListView) lista.findViewById(R.id.LstOpciones);
		for (int i = 0; i < filas.getCount(); i++) {
			StringBuilder fila = new StringBuilder();
			textos(filas.getAdapter().getView(i, null, filas), fila);
			System.out.println(fila);
		}
	}

	private static void textos(View vista, StringBuilder fila) {
		if (vista instanceof TextView) {
			fila.append(fila.length() == 0 ? "" : " | ").append(((TextView) vista).getText());
		} else if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				textos(((ViewGroup) vista).getChildAt(i), fila);
			}
		}
	}
}
