package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' BitmapDescriptor: the drawable resource it was made from. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
