/*
 * Reports whether the user currently allows this app to post notifications, using the support
 * library's compatibility check.
 */
package com.welvizo.magicsoccer.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限检查.
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
