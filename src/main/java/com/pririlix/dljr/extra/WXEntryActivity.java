/*
 * An empty subclass: all behaviour comes from Umeng's WeChat callback activity.
 */
package com.pririlix.dljr.extra;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
