// Stand-in for Google's marker image: it names the image, since nothing is drawn.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final String name;

    BitmapDescriptor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
