/*
 * Stand-in for the JPush SDK's JPushInterface, which is not served here: keeps the alias the app
 * gives this device; no push service is reached.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // Stored at once here. The SDK sets the alias asynchronously.
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** 当前别名，未设置或已删除时为 null（供测试查看） */
    public static String getAlias() {
        return alias;
    }
}
