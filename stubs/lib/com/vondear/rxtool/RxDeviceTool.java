/*
 * Stand-in for RxTool (com.vondear.rxtool), which is not served: the called member only.
 */
package com.vondear.rxtool;

import android.content.Context;

public class RxDeviceTool {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
