/*
 * Holds one building's data as values set once through the constructor and read back through
 * getters. Adapter builds its four rows from these objects. Coordinates and quantities are kept as
 * text ready for display, with units such as "m2" inside the string.
 */
package org.example.listadoedificios;

public class Edificio {
	private String titulo;
	private String subtitulo;
	/**
	 * Drawable resource id, passed straight to ImageView.setImageResource in Adapter.
	 */
	private int imagen;
	private String latitud;
	private String longitud;
	private String direccion;
	private String superficie;
	private String envolvente;
	private String equipostic;
    private String tomasdatos;
    private String tomascorriente;
	
	/**
	 * Arguments are assigned in the order of the fields, so swapping two String arguments compiles
	 * but shows the wrong label.
	 */
	public Edificio(String tit, String sub, int img, String lat, String lon, String dir, String sup,String env, String equit, String tomad, String tomac)
	{
		titulo=tit;
		subtitulo=sub;
		imagen=img;
		latitud=lat;
		longitud=lon;
		direccion=dir;
		superficie=sup;
		envolvente=env;
		equipostic=equit;
		tomasdatos=tomad;
		tomascorriente=tomac;
	}
	public String getTitulo()
	{
		return titulo;
	}
	
	public String getSubtitulo()
	{
		return subtitulo;
	}
	
	public int getImagen()
	{
		return imagen;
	}
	
	public String getLatitud()
	{
		return latitud;		
	}
	
	public String getLongitud()
	{		
		return longitud;
	}
	
	public String getDireccion()
	{		
		return direccion;
	}
	
	public String getSuperficie()
	{		
		return superficie;
	}
	
	public String getEnvolvente()
	{		
		return envolvente;
	}
	
	public String getEquipostic()
	{		
		return equipostic;
	}	
	
	public String getTomasdatos()
	{		
		return tomasdatos;
	}
	
	public String getTomascorriente()
	{		
		return tomascorriente;
	}
}
