/*
 * Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps, which needs the
 * Google Play services app), written from the app's calls: the values of its options and a tag.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    private Object tag;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }
}
