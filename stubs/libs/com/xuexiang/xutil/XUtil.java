// Stand-in for the XUtil library in this project: holds the application context for helpers.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class XUtil {
    private static Context context;

    private XUtil() {
    }

    public static void init(Application app) {
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("XUtil.init(Application) has not been called");
        return context;
    }
}
