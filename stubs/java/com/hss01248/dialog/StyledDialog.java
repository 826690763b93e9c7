/*
 * Stand-in for DialogUtil's StyledDialog, which is not served here: builds real platform dialogs
 * (an alert with up to three buttons, a loading spinner, a dialog holding a given view).
 * The alerts and spinners are shown over the activity in front, which init(Context) starts to
 * follow; the Application calls StyledDialog.init(this) in onCreate.
 */
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.lang.ref.WeakReference;

public class StyledDialog {
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    /** 记下前台的 Activity，弹窗都显示在它上面 */
    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        topActivity = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        topActivity = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (topActivity.get() == activity) {
                            topActivity = new WeakReference<>(null);
                        }
                    }
                });
    }

    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(topActivity.get(), title, msg, listener, null, 0);
    }

    public static ConfigBean buildLoading(CharSequence msg) {
        return new ConfigBean(topActivity.get(), null, msg, null, null, 0);
    }

    public static ConfigBean buildCustom(View customView, int gravity) {
        return new ConfigBean(customView.getContext(), null, null, null, customView, gravity);
    }
}
