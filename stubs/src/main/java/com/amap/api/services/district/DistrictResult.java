package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

/** Stand-in for AMap's district search result: the districts found and the status. */
public final class DistrictResult {
    private final ArrayList<DistrictItem> district;
    private final AMapException aMapException;

    public DistrictResult(ArrayList<DistrictItem> district, AMapException aMapException) {
        this.district = district;
        this.aMapException = aMapException;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    public AMapException getAMapException() {
        return aMapException;
    }
}
