/*
 * Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms:play-services-maps, which
 * needs the Google Play services app), written from the app's calls: it names a drawable
 * resource.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * For tests: the resource the marker icon is drawn from.
     */
    public int getResourceId() {
        return resourceId;
    }
}
