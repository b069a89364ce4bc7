/*
 * Shows a long toast from the application context that Utils.getApp() returns, so callers need no
 * Context of their own.
 */
package com.ZalteZa.Utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class MyToastUtils {
    public static void showDefLong(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
    }
}
