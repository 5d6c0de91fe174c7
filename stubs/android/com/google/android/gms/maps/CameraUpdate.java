/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms:play-services-maps, which needs
 * the Google Play services app), written from the app's calls: a target and a zoom level.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;

    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * For tests: where the camera is moved.
     */
    public LatLng getTarget() {
        return target;
    }

    /**
     * For tests: the zoom level the camera is moved to.
     */
    public float getZoom() {
        return zoom;
    }
}
