package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' BitmapDescriptor. */
public final class BitmapDescriptor {
}
