/*
 * String constants for the app IDs and keys used to set up third-party SDKs.
 */
package com.renlanix.scrm;

public interface SDKConfig {

	// weixin
	String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
	String WEIXIN_APP_KEY = "YOUR_WEIXIN_APP_KEY";

	// umeng
	String UMENG_APP_KEY = "YOUR_UMENG_APPKEY";
}
