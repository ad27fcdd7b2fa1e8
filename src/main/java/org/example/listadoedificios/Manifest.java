/*
 * Exposes the package's custom permission name as a constant string.
 */
package org.example.listadoedificios;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="org.example.listadoedificios.permission.MAPS_RECEIVE";
    }
}
