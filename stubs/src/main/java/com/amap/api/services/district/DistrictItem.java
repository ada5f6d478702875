package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for AMap's district: adcode, centre and boundary rings, each "lng,lat;lng,lat;…". */
public final class DistrictItem {
    /**
     * Unlike AMap's DistrictItem, this stub carries no name, level, city code or sub-districts.
     */
    private final String adcode;
    private final LatLonPoint center;
    private final String[] boundary;

    public DistrictItem(String adcode, LatLonPoint center, String[] boundary) {
        this.adcode = adcode;
        this.center = center;
        this.boundary = boundary;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public String[] districtBoundary() {
        return boundary;
    }
}
