package org.example.listadoedificios;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map screen for one building. Every value comes from the string extras of the launching intent,
 * and each handler reads them again instead of keeping them.
 */
public class Mapa extends FragmentActivity implements LocationListener, GoogleMap.OnMapClickListener{
	/**
	 * Minimum movement, in metres, before a new location update is delivered.
	 */
	private static final long DISTANCIA_MIN = 5; // 5 metros
	/**
	 * Minimum time between updates in milliseconds: 10 * 1000 = 10000.
	 */
	private static final long TIEMPO_MIN = 10 * 1000; //10 segundos
	/**
	 * 2 * 60 * 1000 = 120000 ms. A fix newer than the best one by more than this replaces it
	 * whatever its accuracy.
	 */
	private static final long DOS_MINUTOS=2 * 60 * 1000;

	Location localizacion_actual;
	Location localizacion_mejor;

	private GoogleMap mapa;
	private LocationManager manejador;

	public LatLng POS;
	ImageView imagen_edif;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		manejador = (LocationManager) getSystemService(LOCATION_SERVICE); //localizador del dispositivo
		//se recogen los datos pasados en el intent
		Bundle extras = getIntent().getExtras();
		String Edificio = extras.getString("Titulo");
		String Descripcion = extras.getString("SubTitulo");
		String Latitud = extras.getString("Latitud");
		String Longitud = extras.getString("Longitud");
		String Direccion = extras.getString("Direccion");
		String Superficie = extras.getString("Superficie");
		String Envolvente = extras.getString("Envolvente");
		String Equipostic = extras.getString("Equipostic");
		String Tomasdatos = extras.getString("Tomasdatos");
		String Tomascorriente = extras.getString("Tomascorriente");
		//define las coordenadas
		double lat = Double.parseDouble(Latitud);
		double lon = Double.parseDouble(Longitud);
		LatLng POS = new LatLng(lat, lon);
		// The layout has to be set before the map fragment and the views below can be found.
		setContentView(R.layout.mapa2);
		//carga posición del edificio y le pone marcador
		mapa = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		mapa.setMapType(GoogleMap.MAP_TYPE_HYBRID);
		mapa.setOnMapClickListener(this); //un toque en el mapa llama a onMapClick
		// Zoom 17 frames a single building. moveCamera and onLocationChanged reuse the same level.
		mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(POS, 17)); //centra el mapa mediante la vista previa
		mapa.setMyLocationEnabled(true);  //muestra el botón para geolocalizar al usuario
		mapa.getUiSettings().setZoomControlsEnabled(false); //elimino controles de zoom 
		mapa.getUiSettings().setCompassEnabled(true); //activo la brújula
		// Anchor (0.5, 0.5) puts the icon's centre on the position instead of its bottom edge.
		mapa.addMarker(new MarkerOptions()
		.position(POS)
		.title(Edificio)
		.snippet(Descripcion)
		.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_launcher))
		.anchor(0.5f, 0.5f)); //centra el marcador sobre la posición

		ImageView edif = (ImageView)findViewById(R.id.img);			
		//cargo la imagen que corresponde
		if (extras.getString("Titulo").equals("EASMU"))
		{
			edif.setImageResource(R.drawable.easmubig);
		}
		else if (extras.getString("Titulo").equals("Sede Calatrava"))
		{
			edif.setImageResource(R.drawable.calatravabig);
		}
		else if (extras.getString("Titulo").equals("EASMIN"))
		{
			edif.setImageResource(R.drawable.easminbig);
		}
		else if (extras.getString("Titulo").equals("Biblioteca de Asturias"))
		{
			edif.setImageResource(R.drawable.bibliotecabig);
		}
		//muestra el nombre del edificio
		TextView edi = (TextView) findViewById(R.id.LblEdif);
		edi.setText(Edificio);	
	}

	@Override
	protected void onResume() {
		super.onResume();
		//	activar el proveedor de localizaciones
		activarProveedor();	
	}
	private void activarProveedor() {
		// Updates are requested only when the manager exists and the network provider is on;
		// otherwise a line is logged.
		if (manejador != null && manejador.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
		{
			// Updates come no more often than TIEMPO_MIN and only after DISTANCIA_MIN metres of
			// movement.
			manejador.requestLocationUpdates(
			LocationManager.NETWORK_PROVIDER, TIEMPO_MIN, DISTANCIA_MIN,
			this);
		}
		else
		{
			log("     ", " No se puede activar el localizador");
		}
	}
	/**
	 * Animates back to the building's intent coordinates at the same zoom 17 as onCreate.
	 */
	public void moveCamera(View view) { //centra el mapa pasando los datos recogidos en el intent
		Bundle extras = getIntent().getExtras();
		String Latitud = extras.getString("Latitud");
		String Longitud = extras.getString("Longitud");
		double lat = Double.parseDouble(Latitud);
		double lon = Double.parseDouble(Longitud);
		LatLng POS = new LatLng(lat, lon);

		mapa.animateCamera(CameraUpdateFactory.newLatLngZoom(POS, 17)); //centra el mapa mediante la vista previa
	}
	public void animateCamera(View view) { //centra el mapa en la ubicación del usuario, si se conoce
		// getMyLocation is null until a fix is known, and then the tap does nothing. Zoom 15 shows
		// a wider area than the building view.
		if (mapa.getMyLocation()!=null)
		{
			mapa.animateCamera(CameraUpdateFactory.newLatLngZoom(
					new LatLng(mapa.getMyLocation().getLatitude(), mapa.getMyLocation().getLongitude()), 15));
		}
	}
	public void addMarker(View view) { //añade un marcador en el centro de la cámara
		// Marker at the current camera centre, with default icon and no title.
		mapa.addMarker(new MarkerOptions().position(mapa.getCameraPosition().target));
	}
	public void onMapClick(LatLng puntoPulsado){ //colocar un marcador según se quiera
		mapa.addMarker(new MarkerOptions()
			.position(puntoPulsado)
			.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)));

	}
	public void lanzarPlanos(View view) {
		Intent i = new Intent(this, Planos.class);
		startActivity(i);
    }
	/**
	 * Forwards all ten extras unchanged to Datos, under the same keys.
	 */
	public void lanzarDatos(View view) {
		//se recogen los datos del intent para pasarlos a la segunda actividad
		Bundle extras = getIntent().getExtras();
		String Edificio = extras.getString("Titulo");
		String Descripcion = extras.getString("SubTitulo");
		String Latitud = extras.getString("Latitud");
		String Longitud = extras.getString("Longitud");
		String Direccion = extras.getString("Direccion");
		String Superficie = extras.getString("Superficie");
		String Envolvente = extras.getString("Envolvente");
		String Equipostic = extras.getString("Equipostic");
		String Tomasdatos = extras.getString("Tomasdatos");
		String Tomascorriente = extras.getString("Tomascorriente");
		Intent i = new Intent();
		i.setClass(getApplicationContext(), Datos.class); //define a que actividad navegar y pasa los datos del edificio.
		i.putExtra("Titulo", Edificio);
		i.putExtra("SubTitulo", Descripcion);
		i.putExtra("Latitud", Latitud);
		i.putExtra("Longitud", Longitud);
		i.putExtra("Direccion", Direccion);
		i.putExtra("Superficie", Superficie);
		i.putExtra("Envolvente", Envolvente);
		i.putExtra("Equipostic", Equipostic);
		i.putExtra("Tomasdatos", Tomasdatos);
		i.putExtra("Tomascorriente", Tomascorriente);
		startActivity(i);
    }

	@Override
	public void onLocationChanged(Location location) { //método ACTUALIZACION CAMBIO DE LOCALIZACION
		// The fix is recorded first, but the camera goes back to the building, not to the user.
		actualizaMejorLocaliz(location);
		//se recogen los datos pasados en el intent
		Bundle extras = getIntent().getExtras();
		String Latitud = extras.getString("Latitud");
		String Longitud = extras.getString("Longitud");
		//define las coordenadas
		double lat = Double.parseDouble(Latitud);
		double lon = Double.parseDouble(Longitud);
		LatLng POS = new LatLng(lat, lon);
		mapa.animateCamera(CameraUpdateFactory.newLatLngZoom(POS, 17)); //centra el mapa mediante la vista previa

	}

	@Override
	public void onProviderDisabled(String provider) { //EL proveedor deshabilitado lo activa

		// Every provider callback reruns activarProveedor, which requests updates again when the
		// network provider is on.
		activarProveedor();
	}

	@Override 
	public void onProviderEnabled(String provider) { //EL proveedor habilitado lo activa

		activarProveedor();
	}

	@Override 
	public void onStatusChanged(String provider, int status, Bundle extras) { //EL proveedor estado alterado lo activa

		activarProveedor();
	}

	private void log(String tag, String msg) { //imprime mensaje en el LOG
		Log.i(tag,msg);
	}

	private void actualizaMejorLocaliz(Location localiz) { //actualiza la mejor localizacion
		// A fix replaces the best one if there is none yet, if its accuracy radius is under twice
		// the best (30 m beats a 20 m best, since 30 < 40), or if it is over two minutes newer.
		// Null fixes are ignored.
		if (localiz != null && (localizacion_mejor == null
				|| localiz.getAccuracy() < 2*localizacion_mejor.getAccuracy()
				|| localiz.getTime() - localizacion_mejor.getTime() > DOS_MINUTOS)) {
			localizacion_mejor = localiz;
		}
	}
}
