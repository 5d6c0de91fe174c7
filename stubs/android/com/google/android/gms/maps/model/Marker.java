/*
 * Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps, which needs the
 * Google Play services app), written from the app's calls: the values of its options and a tag.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;

    private final String title;

    private final String snippet;

    private final BitmapDescriptor icon;

    private Object tag;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
