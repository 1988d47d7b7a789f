// Stand-in for the WeChat SDK's IWXAPI: reads WeChat's answer out of the intent that started the screen.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Only handleIntent is kept; the SDK's IWXAPI also registers the app and sends requests to WeChat.
 */
public interface IWXAPI {
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
