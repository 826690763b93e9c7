/*
 * Stand-in for the Baidu search SDK's PoiSearch, which is not served here: POI detail search finds
 * the place with the given uid in the places data file (core.Places) and hands it to the listener
 * on the main thread.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import org.json.JSONObject;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchPoiDetail(final PoiDetailSearchOption option) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiDetailResult(find(option.uid));
                }
            }
        });
    }

    private static PoiDetailResult find(String uid) {
        PoiDetailResult result = new PoiDetailResult();
        for (JSONObject place : Places.load()) {
            if (place.optString("uid").equals(uid)) {
                result.name = place.optString("name");
                result.address = place.optString("address");
                result.telephone = place.optString("telephone");
                result.location = new LatLng(place.optDouble("lat"), place.optDouble("lon"));
                result.facilityRating = place.optDouble("rating", 0);
                return result;
            }
        }
        result.error = PoiDetailResult.ERRORNO.RESULT_NOT_FOUND;
        return result;
    }
}
