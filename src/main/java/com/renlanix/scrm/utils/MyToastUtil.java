/*
 * Shows short or long toasts with the application context from any thread: the call runs directly
 * on the main thread and is posted to it from any other thread.
 */
package com.renlanix.scrm.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

public class MyToastUtil {
    public static void show(String msg) {
        showDef(msg, Toast.LENGTH_SHORT);
    }

    public static void showL(String msg) {
        showDef(msg, Toast.LENGTH_LONG);
    }

    private static void showDef(String msg, int len) {
        if (ThreadUtils.isMainThread()) {
            Toast.makeText(Utils.getApp(), msg, len).show();
        } else {
            ThreadUtils.runOnUiThread(() -> {
                Toast.makeText(Utils.getApp(), msg, len).show();
            });
        }
    }
}
