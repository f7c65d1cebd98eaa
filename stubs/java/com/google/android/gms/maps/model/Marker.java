package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' Marker. */
public final class Marker {
    private LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Ignored here; in Google Maps it hides or shows the marker.
     */
    public void setVisible(boolean visible) {
    }
}
