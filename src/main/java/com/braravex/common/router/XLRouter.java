/*
 * Opens the login screen through an implicit VIEW intent on an xlrouter URI, using the application
 * context stored by initXLRouter. initXLRouter must be called first.
 */
package com.braravex.common.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 按 URI 跳转页面:xlrouter://login 由 App 的登录页在清单中声明
 */
public class XLRouter {
    private static Context context;

    public static void initXLRouter(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static RouterUri routerUri() {
        return new RouterUri();
    }

    public static class RouterUri {
        public void jumpToLogin(String code) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xlrouter://login?code=" + code));
            // An application context is not an activity, so starting an activity from it requires
            // NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
