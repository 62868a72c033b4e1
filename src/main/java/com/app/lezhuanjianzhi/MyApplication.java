/*
 * Stores the running Application in a static field when the process starts, then sets up Hawk
 * storage and XUtil so later screens can use them. getApp hands out that stored instance, and
 * getATEKey always returns one fixed theme key.
 */
package com.app.lezhuanjianzhi;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.orhanobut.hawk.Hawk;
import com.xuexiang.xutil.XUtil;

/**
 * 应用入口：初始化Hawk存储和工具库
 */
public class MyApplication extends Application {
    private static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library setup, so getApp returns this instance from here on; getApp
        // returns null before onCreate runs.
        app = this;
        Hawk.init(this).build();
        XUtil.init(this);
    }

    public static MyApplication getApp() {
        return app;
    }

    /**
     * 设备的AndroidId
     */
    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 主题引擎的配置名
     */
    public static String getATEKey() {
        return "light_theme";
    }
}
