package com.amap.api.maps.model;

/** Stand-in for a marker on the AMap map: it keeps the options it was added with. */
public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
