package com.welvizo.magicsoccer;

import com.braravex.common.base.BaseApplication;

/**
 * 应用入口:保存全局实例
 */
public class AppApplication extends BaseApplication {
    public static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
