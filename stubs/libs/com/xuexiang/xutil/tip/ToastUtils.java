// Stand-in for the XUtil library in this project: shows a short toast with the app context.
package com.xuexiang.xutil.tip;

import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void toast(String msg) {
        Toast.makeText(XUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
