package com.pririlix.dljr.push;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;

/**
 * The push SDK's receiving service that LoginActivity registers; the app acts on no push yet.
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged; nothing here stores it or sends it anywhere.
        Log.d("PushIntentService", "clientid " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, byte[] payload) {
    }
}
