/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms:play-services-maps, which needs
 * the Google Play services app), written from the app's calls. The stand-in map draws nothing, so
 * a camera move carries nothing.
 */
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
