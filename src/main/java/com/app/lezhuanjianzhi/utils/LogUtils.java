/*
 * Writes error and debug lines to the Android log, all under the fixed tag "jianzhi".
 */
package com.app.lezhuanjianzhi.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "jianzhi";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
