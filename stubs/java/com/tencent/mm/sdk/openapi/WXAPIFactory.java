// Stand-in for the WeChat SDK's WXAPIFactory: there is no WeChat; an answer is read from the extras "type" and "errCode".
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("type")) {
                    return false;
                }
                // Never calls onReq, unlike the SDK.
                handler.onResp(new BaseResp(intent.getIntExtra("type", 0), intent.getIntExtra("errCode", 0)));
                return true;
            }
        };
    }
}
