/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a social service that is not served:
 * the platform keys, only kept.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId, weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
