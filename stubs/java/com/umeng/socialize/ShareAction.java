// Stand-in for Umeng social's ShareAction: keeps what is to be shared; share() only logs it.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private String title;
    private String text;
    private String targetUrl;
    private SHARE_MEDIA platform;
    private UMImage media;

    public ShareAction(Activity activity) {
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    /**
     * Only logs the fields and sends nothing, while Umeng's ShareAction hands the content to the
     * chosen platform.
     */
    public void share() {
        Log.i("ShareAction", "share to " + platform + ": " + title + " | " + text + " | " + targetUrl
                + (media == null ? "" : " | image"));
    }
}
