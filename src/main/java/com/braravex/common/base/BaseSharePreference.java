/*
 * Static get and set helpers over one private preferences file named config, reached through
 * BaseApplication's context, so they work only after the Application's onCreate. Missing keys read
 * as 0, "" or false. Setters use apply, which writes to disk asynchronously.
 */
package com.braravex.common.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取,子类只定义键名
 */
public class BaseSharePreference {
    private static final String NAME = "config";

    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getIntMes(String key) {
        return sp().getInt(key, 0);
    }

    public static void setIntMes(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static String getStringMes(String key) {
        return sp().getString(key, "");
    }

    public static void setStringMes(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBooleanMes(String key) {
        return sp().getBoolean(key, false);
    }

    public static void setBooleanMes(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in the file, including keys written under other subclasses' key names.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
