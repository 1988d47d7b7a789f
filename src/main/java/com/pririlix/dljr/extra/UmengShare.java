/*
 * Init registers the WeChat app id and secret and the QQ Zone id and key on Umeng's static
 * PlatformConfig, where Umeng's share calls read them.
 */
package com.pririlix.dljr.extra;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;

public class UmengShare {

    public static void Init(Context context) {
        //微信                              Appkey                       Appsecret
        PlatformConfig.setWeixin("WEIXIN_APP_ID_PLACEHOLDER", "WEIXIN_APP_SECRET_PLACEHOLDER");
        //QQ
        PlatformConfig.setQQZone("QQ_APP_ID_PLACEHOLDER","QQ_APP_KEY_PLACEHOLDER");
    }
}
