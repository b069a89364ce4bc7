/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a social service that is not served.
 * There is no WeChat to hand the share to, so share() reports it started and succeeded, and
 * keeps it as the last share for a test to read.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    /** The last share made. */
    public static ShareAction last;
    public SHARE_MEDIA platform;
    public UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        last = this;
        if (callback == null) return;
        callback.onStart(platform);
        callback.onResult(platform);
    }
}
