/*
 * Receives WeChat payment results. onCreate hands the launching intent to the WeChat API, which
 * calls back onResp on this activity. For payment responses, onResp shows a toast with the
 * outcome, broadcasts success details locally and closes the activity.
 */
package com.pririlix.dljr.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 接收微信支付返回的结果。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册微信支付返回
        api = WXAPIFactory.createWXAPI(this, CM.WX_APPID);
        // handleIntent needs the api created just above; it dispatches to onReq or onResp using
        // this activity as the handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5: 微信支付的返回类型
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
                ToastUtils.showShort(this, "支付成功");
                Bundle b = new Bundle();
                baseResp.toBundle(b);
                // The broadcast carries the Bundle's toString text under result_str, not the
                // Bundle itself.
                String s = b.toString();
                Intent intent = new Intent(CM.WXPAY_SUCCESS);
                intent.putExtra("result_str", s);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else if (baseResp.errCode == -1) {
                ToastUtils.showShort(this,  "支付失败");
            } else if (baseResp.errCode == -2) {
                ToastUtils.showShort(this, "取消支付");
            }
            // This runs for every payment response, including error codes that get no toast;
            // responses of other types leave the activity open.
            finish();
        }
    }
}
