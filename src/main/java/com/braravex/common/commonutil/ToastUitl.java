/*
 * Shows short or long toasts through BaseApplication's context, so callers need no Context but
 * must run after the Application is created. The int overloads take string resource ids, not
 * numbers to display.
 */
package com.braravex.common.commonutil;

import android.widget.Toast;

import com.braravex.common.base.BaseApplication;

/**
 * Toast 工具
 */
public class ToastUitl {
    public static void showShort(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int strResId) {
        Toast.makeText(BaseApplication.getAppContext(), strResId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int strResId) {
        Toast.makeText(BaseApplication.getAppContext(), strResId, Toast.LENGTH_LONG).show();
    }
}
