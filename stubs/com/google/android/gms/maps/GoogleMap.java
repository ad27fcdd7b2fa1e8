// Stand-in for Google's map: it keeps the map's type, camera, my-location layer and markers, and
// writes them as plain text into its view after each change; a tap on that view is a tap on the map.
// Nothing is drawn or fetched.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private static final String[] TYPES = {"none", "normal", "satellite", "terrain", "hybrid"};

    final TextView view;
    private final UiSettings uiSettings = new UiSettings(this);
    private final List<Marker> markers = new ArrayList<Marker>();
    private int mapType = 1;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;

    GoogleMap(TextView view) {
        this.view = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && onMapClickListener != null) {
                    onMapClickListener.onMapClick(
                            pointAt(event.getX() - v.getWidth() / 2f, event.getY() - v.getHeight() / 2f));
                }
                return true;
            }
        });
        show();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** The position dx, dy pixels from the camera's target, on a Web Mercator world of 256 * 2^zoom pixels. */
    private LatLng pointAt(double dx, double dy) {
        double world = 256 * Math.pow(2, camera.zoom);
        double x = (camera.target.longitude + 180) / 360 * world + dx;
        double y = (1 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(camera.target.latitude) / 2)) / Math.PI)
                / 2 * world + dy;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world)))), x / world * 360 - 180);
    }

    public void setMapType(int type) {
        mapType = type;
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        show();
    }

    /** The camera gets there at once: there is nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        show();
    }

    /** The device's newest last known fix, or null while my-location is off or no fix is known. */
    public Location getMyLocation() {
        if (!myLocationEnabled) {
            return null;
        }
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                fix = last;
            }
        }
        return fix;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    void show() {
        StringBuilder text = new StringBuilder("type " + TYPES[mapType] + "\ncamera " + camera.target
                + " zoom " + camera.zoom + "\nmy-location " + (myLocationEnabled ? "on" : "off")
                + "\ncompass " + (uiSettings.compass ? "on" : "off")
                + ", zoom controls " + (uiSettings.zoomControls ? "on" : "off"));
        for (Marker marker : markers) {
            text.append('\n').append(marker);
        }
        view.setText(text);
    }
}
