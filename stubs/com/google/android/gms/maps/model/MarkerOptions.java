// Stand-in for Google's marker options: what a marker is to show. Nothing is drawn, so the anchor
// changes nothing here.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    @Override
    public String toString() {
        return "marker " + position + " title " + title + " snippet " + snippet
                + " icon " + (icon == null ? "default" : icon);
    }
}
