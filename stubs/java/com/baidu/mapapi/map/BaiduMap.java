/*
 * Stand-in for the Baidu map SDK's BaiduMap, which is not served here: keeps the map type, map
 * status, overlays and my-location data it is given; it draws nothing.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_SATELLITE = 2;

    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private int mapType = 1;
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /** 不做动画，直接改到目标状态 */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void addOverlays(List<OverlayOptions> options) {
        overlays.addAll(options);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }
}
