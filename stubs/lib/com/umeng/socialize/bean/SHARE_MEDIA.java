/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a social service that is not served:
 * the share targets.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
