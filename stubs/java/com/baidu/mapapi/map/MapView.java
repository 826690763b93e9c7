/*
 * Stand-in for the Baidu map SDK's MapView, which is not served here: a plain FrameLayout that
 * holds one BaiduMap; it draws no map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** 没有地图渲染，生命周期方法无事可做 */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
