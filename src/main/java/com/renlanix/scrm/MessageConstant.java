/*
 * Four distinct integer codes, 0 to 3, for message kinds.
 */
package com.renlanix.scrm;

public class MessageConstant {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_EXPIRED = 1;
    public static final int AD_DOWN_OK = 2;
    public static final int CHECK_UPDATE = 3;
}
