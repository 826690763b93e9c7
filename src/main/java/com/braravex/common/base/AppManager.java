/*
 * Keeps one process-wide list of live activities so callers can finish every activity of one
 * class, or all of them, at once. BaseActivity adds each activity in onCreate and removes it in
 * onDestroy. The single instance is created lazily on the first getAppManager call.
 */
package com.braravex.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because matching entries are removed from activityStack inside the
        // loop, which would otherwise throw ConcurrentModificationException. Matching uses the
        // exact class, so subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // The list is cleared right away, so the removeActivity calls from the later onDestroy
        // callbacks find nothing left to remove.
        activityStack.clear();
    }
}
