/*
 * Stand-in for the Baidu map SDK's UiSettings, which is not served here: keeps the gesture
 * settings it is given.
 */
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
