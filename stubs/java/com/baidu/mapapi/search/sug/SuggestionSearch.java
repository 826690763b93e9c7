/*
 * Stand-in for the Baidu search SDK's SuggestionSearch, which is not served here: looks the keyword
 * up in the places data file (core.Places) by name or address, within the city unless the city is
 * "全国", and hands the result to the listener on the main thread.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(final SuggestionSearchOption option) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // destroy() 之后不再回调
                if (listener != null) {
                    listener.onGetSuggestionResult(search(option));
                }
            }
        });
    }

    private static SuggestionResult search(SuggestionSearchOption option) {
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        boolean anyCity = option.city == null || option.city.isEmpty() || "全国".equals(option.city);
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (JSONObject place : Places.load()) {
            boolean keywordMatches = !keyword.isEmpty()
                    && (place.optString("name").contains(keyword) || place.optString("address").contains(keyword));
            boolean cityMatches = anyCity || place.optString("city").contains(option.city);
            if (keywordMatches && cityMatches) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.optString("name");
                info.city = place.optString("city");
                info.district = place.optString("district");
                info.uid = place.optString("uid");
                found.add(info);
            }
        }
        return new SuggestionResult(found.isEmpty() ? null : found);
    }

    public void destroy() {
        listener = null;
    }
}
