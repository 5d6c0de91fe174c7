/*
 * Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms:play-services-maps, which
 * needs the Google Play services app), written from the app's calls.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
