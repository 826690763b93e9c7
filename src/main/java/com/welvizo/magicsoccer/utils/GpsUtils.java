package com.welvizo.magicsoccer.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 定位(GPS)开关.
 */
public class GpsUtils {

    /** True when GPS or network location is switched on. */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough to count as on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens the system location settings screen. */
    public static void openGps(Context context) {
        // Pass an Activity context: the intent sets no FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
