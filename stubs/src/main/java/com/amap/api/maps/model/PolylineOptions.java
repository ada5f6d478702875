package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's polyline options: the line's points, width and colour. */
public final class PolylineOptions {
    /**
     * This stub has no getters, so nothing reads these values; AMap's PolylineOptions exposes them
     * through getPoints, getWidth and getColor.
     */
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xFF000000;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
