/*
 * Stand-in for JPush's Android SDK (cn.jpush.android.api), a push service that is not served (Maven
 * Central's io.github.jpush:jiguang-sdk is the server's REST client, without this class). Nothing
 * here pushes: init does nothing; the first version's home never calls it.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }
}
