/*
 * Stand-in for the realsil SDK's ZLogger, which is not served here: a static logger that writes to
 * android.util.Log under the tag "ZLogger".
 */
package com.realsil.sdk.core.logger;

import android.util.Log;

public class ZLogger {
    private static final String TAG = "ZLogger";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    /** The flag marks a message the SDK always prints; here every message is printed. */
    public static void v(boolean always, String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(boolean always, String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(boolean always, String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(boolean always, String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
