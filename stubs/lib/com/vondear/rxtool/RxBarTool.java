/*
 * Stand-in for RxTool (com.vondear.rxtool), which is not served: the called member only, handing on
 * to utilcode's BarUtils.
 */
package com.vondear.rxtool;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

public class RxBarTool {

    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }
}
