/*
 * Stand-in for the Baidu location SDK's LocationClient, which is not served here: reports the
 * position that the system properties location.lat and location.lon give (bd09ll), once per
 * start(), to the registered listeners on the main thread; with no setting it reports nothing.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is kept but ignored; the Baidu SDK takes coordinate type and scan span from it.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        String lat = System.getProperty("location.lat");
        String lon = System.getProperty("location.lon");
        if (lat == null || lon == null) {
            return;
        }
        final BDLocation location = new BDLocation(Double.parseDouble(lat), Double.parseDouble(lon), "bd09ll");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // stop() 之后不再上报
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
