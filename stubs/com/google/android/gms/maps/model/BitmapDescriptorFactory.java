// Stand-in for Google's marker image factory.
package com.google.android.gms.maps.model;

/**
 * Unlike Google's, works before maps are initialized.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_YELLOW = 60.0f;

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor("resource 0x" + Integer.toHexString(resourceId));
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor("default hue " + hue);
    }
}
