/*
 * Stand-in for the Baidu search SDK's PoiDetailResult, which is not served here: one place from the
 * places data file, or RESULT_NOT_FOUND with empty fields.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    public String name;
    public String address;
    public String telephone;
    public LatLng location;
    double facilityRating;

    PoiDetailResult() {
    }

    public double getFacilityRating() {
        return facilityRating;
    }
}
