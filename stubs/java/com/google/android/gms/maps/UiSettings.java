package com.google.android.gms.maps;

/** Stand-in for Google Maps' UiSettings. */
public class UiSettings {
    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
