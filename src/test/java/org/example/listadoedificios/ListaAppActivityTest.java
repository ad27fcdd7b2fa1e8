/*
 * Robolectric tests of the building list. Each test builds ListaAppActivity and reads the
 * ListView's rows through its adapter, so rows are built on demand rather than taken from the
 * laid-out list. The tests check the four rows' titles, images and fields, and the intent a tap
 * sends to Mapa. The static pulsar is shared with MapaTest, which uses it to open Mapa with the
 * same extras a real tap gives.
 */
package org.example.listadoedificios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListaAppActivityTest {
	/**
	 * JUnit makes a new instance for each test method, so every test gets a freshly set-up
	 * activity and its own list.
	 */
	private final ListaAppActivity lista = Robolectric.buildActivity(ListaAppActivity.class).setup().get();
	private final ListView filas = (ListView) lista.findViewById(R.id.LstOpciones);

	/** Taps the row at position as a person would, and returns the intent that the tap started. */
	static Intent pulsar(ListaAppActivity lista, int position) {
		ListView filas = (ListView) lista.findViewById(R.id.LstOpciones);
		// A freshly built row is passed as the clicked view, and the position serves as the row id
		// too.
		filas.performItemClick(filas.getAdapter().getView(position, null, filas), position, position);
		// getNextStartedActivity takes the oldest started intent not yet read, or null if none is
		// queued, so successive taps are read one at a time.
		return shadowOf(lista).getNextStartedActivity();
	}

	private static String texto(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}

	@Test
	public void laListaMuestraLosCuatroEdificiosConSusCampos() {
		assertEquals(4, filas.getCount());
		String[] titulos = {"EASMU", "Sede Calatrava", "EASMIN", "Biblioteca de Asturias"};
		int[] imagenes = {R.drawable.easmu, R.drawable.calatrava, R.drawable.easmin, R.drawable.biblioteca};
		for (int i = 0; i < 4; i++) {
			View fila = filas.getAdapter().getView(i, null, filas);
			assertEquals(titulos[i], texto(fila, R.id.LblTitulo));
			assertEquals(imagenes[i], shadowOf(((ImageView) fila.findViewById(R.id.LblImagen)).getDrawable())
					.getCreatedFromResId());
		}
		// Row 2 is EASMIN, the third building. Its other fields are checked one by one, each in
		// its own view.
		View fila = filas.getAdapter().getView(2, null, filas);
		assertEquals("Edificio Administrativo II", texto(fila, R.id.LblSubTitulo));
		assertEquals("43.357565", texto(fila, R.id.LblLatitud));
		assertEquals("-5.857530", texto(fila, R.id.LblLongitud));
		assertEquals("C/Hermanos Pidal, 12 33005-Oviedo", texto(fila, R.id.LblDireccion));
		assertEquals("envolvente térmica 3", texto(fila, R.id.LblEnvolvente));
		assertEquals("440 PCs", texto(fila, R.id.LblEquipostic));
		assertEquals("54 tomas datos", texto(fila, R.id.LblTomasdatos));
		assertEquals("224 tomas A/C", texto(fila, R.id.LblTomascorriente));
	}

	@Test
	public void unaFilaAbreElMapaDeSuEdificioYUnaPosicionDeMasNada() {
		for (int i = 0; i < 4; i++) {
			Edificio edificio = (Edificio) filas.getAdapter().getItem(i);
			Intent intent = pulsar(lista, i);
			assertEquals(Mapa.class.getName(), intent.getComponent().getClassName());
			Bundle extras = intent.getExtras();
			// Exactly ten extras, the ten String fields of Edificio under the keys below. The
			// image id is not sent.
			assertEquals(10, extras.size());
			assertEquals(edificio.getTitulo(), extras.getString("Titulo"));
			assertEquals(edificio.getSubtitulo(), extras.getString("SubTitulo"));
			assertEquals(edificio.getLatitud(), extras.getString("Latitud"));
			assertEquals(edificio.getLongitud(), extras.getString("Longitud"));
			assertEquals(edificio.getDireccion(), extras.getString("Direccion"));
			assertEquals(edificio.getSuperficie(), extras.getString("Superficie"));
			assertEquals(edificio.getEnvolvente(), extras.getString("Envolvente"));
			assertEquals(edificio.getEquipostic(), extras.getString("Equipostic"));
			assertEquals(edificio.getTomasdatos(), extras.getString("Tomasdatos"));
			assertEquals(edificio.getTomascorriente(), extras.getString("Tomascorriente"));
		}
		// Position 4 is one past the last row (rows run 0 to 3) and has no view. The tap must
		// start no activity.
		filas.performItemClick(null, 4, 4);
		assertNull(shadowOf(lista).getNextStartedActivity());
	}
}
