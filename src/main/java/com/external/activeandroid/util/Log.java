package com.external.activeandroid.util;

/**
 * The first version's log: android.util.Log under the tag "ActiveAndroid" when none is given.
 */
public class Log {
    private static final String TAG = "ActiveAndroid";

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
