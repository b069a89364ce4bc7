/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk), a sign-in/social service that is not
 * served: set-up only records that it was done.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }
}
