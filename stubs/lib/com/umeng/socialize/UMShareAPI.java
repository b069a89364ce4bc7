/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a social service that is not served. The
 * real one ends a share or sign-in that went through another app from the activity's result; this
 * one's shares end at once (see ShareAction), so a result has nothing left to end.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
