// Stand-in for Umeng social's WXCallbackActivity: the WeChat callback screen; there is no callback to take, so it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once; Umeng's screen first hands WeChat's answer on.
        finish();
    }
}
