// Stand-in for Umeng social's PlatformConfig: the stand-in sign-in and share need no app keys.
package com.umeng.socialize;

public class PlatformConfig {
    /**
     * Drops the keys, which Umeng keeps for its platform calls.
     */
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
