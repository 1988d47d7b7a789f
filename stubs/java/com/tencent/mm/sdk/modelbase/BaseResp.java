// Stand-in for the WeChat SDK's BaseResp: an answer from WeChat (type, e.g. 5 for pay, and errCode: 0 ok, -1 failed, -2 cancelled).
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public class BaseResp {
    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }

    /**
     * These keys are the stub's own, not the SDK's bundle keys.
     */
    public void toBundle(Bundle bundle) {
        bundle.putInt("type", type);
        bundle.putInt("errCode", errCode);
    }
}
