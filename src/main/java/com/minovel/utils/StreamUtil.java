package com.minovel.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * Puts the recognition engines' licence and data files where they read them.
 */
public class StreamUtil {

    /**
     * Copies the asset to the app's files folder under the same name, replacing an older copy.
     */
    public static void initLicenseFile(Context context, String asset) {
        try {
            FileIOUtils.writeFileFromIS(new File(context.getFilesDir(), asset), context.getAssets().open(asset));
        } catch (IOException e) {
            LogUtils.e("StreamUtil", "asset " + asset + " missing: " + e);
        }
    }
}
