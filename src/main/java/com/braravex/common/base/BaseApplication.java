/*
 * Stores the Application instance in a static field during onCreate, so static helpers such as
 * toasts and preferences can reach a Context without being passed one. Both getters return null
 * until onCreate has run.
 */
package com.braravex.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类,保存全局的 Application 实例
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }

    public static BaseApplication getApp() {
        return baseApplication;
    }
}
