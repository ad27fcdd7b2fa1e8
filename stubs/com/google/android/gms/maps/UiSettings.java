// Stand-in for Google's map UI settings: the map shows whether each control is on.
package com.google.android.gms.maps;

public class UiSettings {
    private final GoogleMap map;
    boolean compass = true;
    boolean zoomControls = true;

    UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
        map.show();
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        map.show();
    }
}
