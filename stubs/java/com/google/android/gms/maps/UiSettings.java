package com.google.android.gms.maps;

/** Stand-in for Google Maps' UiSettings. */
public class UiSettings {
    private boolean zoomGesturesEnabled = true;
    private boolean zoomControlsEnabled;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
