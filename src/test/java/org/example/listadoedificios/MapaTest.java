/*
 * Robolectric tests of the Mapa screen, opened just as a tap on a list row opens it. The map
 * classes here are stubs that write the map's state into a TextView, and each test reads that text
 * line by line. Tests press the screen's buttons by their string resources. They also feed network
 * fixes through Robolectric's shadow LocationManager and idle the main looper so the fixes reach
 * Mapa. Together they cover the camera, the markers, each button, which fix is kept, and the
 * location requests made as the provider changes state.
 */
package org.example.listadoedificios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MapaTest {
	/**
	 * Row 0's building as LatLng.toString writes it in the stub, with six decimals.
	 */
	private static final String EASMU = "43.359275, -5.855841";

	/** The map screen that a tap on the list's row at position opens. */
	private static Mapa abrir(int position) {
		ListaAppActivity lista = Robolectric.buildActivity(ListaAppActivity.class).setup().get();
		// The intent is the one the list's tap produced, so Mapa gets the same ten extras as in
		// the app.
		return Robolectric.buildActivity(Mapa.class, ListaAppActivityTest.pulsar(lista, position)).setup().get();
	}

	private static LocationManager localizador() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	/** Delivers a network fix through the device's LocationManager. */
	private static Location entregar(double lat, float precision, long tiempo) {
		// Longitude is always -5.85. Time is in milliseconds, and the elapsed-realtime clock is
		// set to the same instant in nanoseconds.
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(-5.85);
		fix.setAccuracy(precision);
		fix.setTime(tiempo);
		fix.setElapsedRealtimeNanos(tiempo * 1000000);
		shadowOf(localizador()).simulateLocation(fix);
		// Runs whatever the fix left queued on the main looper, so Mapa has seen it before the
		// caller checks.
		shadowOf(Looper.getMainLooper()).idle();
		return fix;
	}

	private static SupportMapFragment fragmento(Mapa mapa) {
		return (SupportMapFragment) mapa.getSupportFragmentManager().findFragmentById(R.id.map);
	}

	private static TextView vistaDelMapa(Mapa mapa) {
		// The cast shows getView gives a ViewGroup around the stub's TextView, so the text is its
		// first child.
		return (TextView) ((ViewGroup) fragmento(mapa).getView()).getChildAt(0);
	}

	/** What the map shows: type, camera, my-location, controls, then a line per marker. */
	private static String[] lineas(Mapa mapa) {
		// Markers start at index 4. The building's marker is index 4, so index 5 is the next
		// marker added.
		return vistaDelMapa(mapa).getText().toString().split("\n");
	}

	private static void pulsar(Activity pantalla, int palabra) {
		ArrayList<View> vistas = new ArrayList<View>();
		// Searches the whole window for views matching the label, then clicks the first one that
		// is a Button.
		pantalla.getWindow().getDecorView().findViewsWithText(vistas, pantalla.getString(palabra),
				View.FIND_VIEWS_WITH_TEXT);
		for (View vista : vistas) {
			if (vista instanceof Button) {
				assertTrue(vista.performClick());
				return;
			}
		}
		throw new AssertionError("no button " + pantalla.getString(palabra));
	}

	@Test
	public void elMapaSeCentraEnElEdificioConSuMarcadorFotoYNombre() {
		Mapa mapa = abrir(0);
		// Written the way the stub's BitmapDescriptorFactory.fromResource names an image.
		String icono = "resource 0x" + Integer.toHexString(R.drawable.ic_launcher);
		assertEquals("type hybrid", lineas(mapa)[0]);
		assertEquals("camera " + EASMU + " zoom 17.0", lineas(mapa)[1]);
		assertEquals("my-location on", lineas(mapa)[2]);
		assertEquals("compass on, zoom controls off", lineas(mapa)[3]);
		assertEquals("marker " + EASMU + " title EASMU snippet Edificio Administrativo de Servicios Múltiples icon "
				+ icono, lineas(mapa)[4]);
		// Five lines mean the building's marker is the only one.
		assertEquals(5, lineas(mapa).length);
		assertEquals(R.drawable.easmubig,
				shadowOf(((ImageView) mapa.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
		assertEquals("EASMU", ((TextView) mapa.findViewById(R.id.LblEdif)).getText().toString());

		// Same extras but a title that matches no building: the photo view then stays empty.
		Intent otro = new Intent(mapa.getIntent()).putExtra("Titulo", "Otro");
		Mapa sinFoto = Robolectric.buildActivity(Mapa.class, otro).setup().get();
		assertNull(((ImageView) sinFoto.findViewById(R.id.img)).getDrawable());
	}

	@Test
	public void centrarVuelveAlEdificio() {
		Mapa mapa = abrir(0);
		// Moves the camera away first, so the test can see that the button brings it back.
		fragmento(mapa).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40, -3), 5));
		pulsar(mapa, R.string.centrar);
		assertEquals("camera " + EASMU + " zoom 17.0", lineas(mapa)[1]);
	}

	@Test
	public void ubicarmeVaALaPosicionConocidaYSinEllaNoHaceNada() {
		Mapa mapa = abrir(0);
		// No fix is known yet, so pressing leaves the camera on the building.
		pulsar(mapa, R.string.ubicarme);
		assertEquals("camera " + EASMU + " zoom 17.0", lineas(mapa)[1]);

		shadowOf(localizador()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		entregar(43.36, 20, 0);
		pulsar(mapa, R.string.ubicarme);
		// With a fix at 43.36, -5.85 the camera goes there at zoom 15, not the building's 17.
		assertEquals("camera 43.360000, -5.850000 zoom 15.0", lineas(mapa)[1]);
	}

	@Test
	public void marcarPoneUnMarcadorEnElCentroDeLaCamara() {
		Mapa mapa = abrir(1);
		fragmento(mapa).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(43.3, -5.8), 16));
		pulsar(mapa, R.string.marcar);
		assertEquals("marker 43.300000, -5.800000 title null snippet null icon default", lineas(mapa)[5]);
	}

	@Test
	public void planoAbrePlanosConElPlanoDeslizandose() {
		Mapa mapa = abrir(2);
		pulsar(mapa, R.string.plano);
		Intent intent = shadowOf(mapa).getNextStartedActivity();
		// Only create() is run before the plan image and its animation are read.
		Planos planos = Robolectric.buildActivity(Planos.class, intent).create().get();
		ImageView plano = (ImageView) planos.findViewById(R.id.imgplano);
		assertEquals(R.drawable.planoejemplo, shadowOf(plano.getDrawable()).getCreatedFromResId());
		assertTrue(plano.getAnimation() instanceof TranslateAnimation);
	}

	@Test
	public void datosAbreDatosConSusSeisValores() {
		Mapa mapa = abrir(3);
		pulsar(mapa, R.string.datos);
		Intent intent = shadowOf(mapa).getNextStartedActivity();
		Datos datos = Robolectric.buildActivity(Datos.class, intent).setup().get();
		int[] ids = {R.id.Nombreedif, R.id.TextView01, R.id.TextView02, R.id.TextView03, R.id.TextView04, R.id.TextView05};
		// Row 3's name, followed by its surface, envelope, PCs, data sockets and power sockets, in
		// the order of the ids above.
		String[] valores = {"Biblioteca de Asturias", "43000 m2", "envolvente térmica 4", "1340 PCs", "345 tomas datos",
				"500 tomas A/C"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(valores[i], ((TextView) datos.findViewById(ids[i])).getText().toString());
		}
	}

	@Test
	public void conElProveedorActivoUnaPosicionDelDispositivoLlegaYElMapaVuelveAlEdificio() {
		// Enabled before opening, so Mapa can register for updates while it starts.
		shadowOf(localizador()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Mapa mapa = abrir(0);
		// The first request for the network provider: every 10000 ms, or after 5 metres of
		// movement.
		LocationRequest peticion = shadowOf(localizador()).getLocationRequests(LocationManager.NETWORK_PROVIDER).get(0);
		assertEquals(10000, peticion.getIntervalMillis());
		assertEquals(5f, peticion.getMinUpdateDistanceMeters(), 0);
		fragmento(mapa).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40, -3), 5));
		Location fix = entregar(43.36, 20, 1000);
		assertEquals(fix.getLatitude(), mapa.localizacion_mejor.getLatitude(), 0);
		// Although the camera was moved away, the fix arriving sends it back to the building at
		// zoom 17.
		assertEquals("camera " + EASMU + " zoom 17.0", lineas(mapa)[1]);
	}

	@Test
	public void seQuedaLaMejorPosicion() {
		shadowOf(localizador()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Mapa mapa = abrir(1);
		entregar(43.30, 20, 0);
		assertEquals(43.30, mapa.localizacion_mejor.getLatitude(), 0);
		// Accuracy 30 is under 2 × 20 = 40, so this fix replaces the first.
		entregar(43.31, 30, 20000);
		assertEquals("under twice the best's accuracy", 43.31, mapa.localizacion_mejor.getLatitude(), 0);
		// Accuracy 60 is not under 2 × 30 = 60, and 40000 - 20000 = 20000 ms is not over 120000,
		// so this fix is dropped.
		entregar(43.32, 60, 40000);
		assertEquals("twice as bad, and not two minutes newer", 43.31, mapa.localizacion_mejor.getLatitude(), 0);
		// Time 140001 is 120001 ms after the best fix, just over two minutes, so it wins despite
		// accuracy 60.
		entregar(43.33, 60, 20000 + 120001);
		assertEquals("over two minutes newer", 43.33, mapa.localizacion_mejor.getLatitude(), 0);
	}

	@Test
	public void sinProveedorNoSePideNadaYCadaAvisoLoIntentaDeNuevo() {
		Mapa mapa = abrir(2);
		mapa.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
		mapa.onStatusChanged(LocationManager.NETWORK_PROVIDER, 0, null);
		// After opening and the two notices, three entries sit under that tag; the first one
		// reports the failure.
		assertEquals(3, ShadowLog.getLogsForTag("     ").size());
		assertEquals(" No se puede activar el localizador", ShadowLog.getLogsForTag("     ").get(0).msg);
		assertTrue(shadowOf(localizador()).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
		shadowOf(localizador()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		mapa.onProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// Once the provider is on, one notice is enough to make exactly one request.
		assertEquals(1, shadowOf(localizador()).getLocationRequests(LocationManager.NETWORK_PROVIDER).size());
	}

	@Test
	public void unToqueEnElMapaPoneUnMarcadorAmarilloDondeSeToca() {
		Mapa mapa = abrir(0);
		TextView vista = vistaDelMapa(mapa);
		// The tap is 256 px right of and 256 px above the view's centre. The stub measures from
		// the centre, so the result holds whatever size layout gives the view.
		float x = vista.getWidth() / 2f + 256, y = vista.getHeight() / 2f - 256;
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// The stub acts only on ACTION_UP; the down event alone adds nothing.
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		// 256 pixels at zoom 17 are 360 / 2^17 degrees of longitude, and 2 pi / 2^17 on Mercator's y.
		double mercator = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(43.359275) / 2)) + 2 * Math.PI / (1 << 17);
		LatLng tocado = new LatLng(Math.toDegrees(Math.atan(Math.sinh(mercator))), -5.855841 + 360.0 / (1 << 17));
		// Six lines: the building's marker plus the one placed by the tap.
		assertEquals(6, lineas(mapa).length);
		// Hue 60 is BitmapDescriptorFactory.HUE_YELLOW.
		assertEquals("marker " + tocado + " title null snippet null icon default hue 60.0", lineas(mapa)[5]);
	}
}
