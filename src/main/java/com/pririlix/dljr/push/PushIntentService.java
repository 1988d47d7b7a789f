package com.pririlix.dljr.push;

import com.igexin.sdk.GTIntentService;

/**
 * The push SDK's receiving service that LoginActivity registers; the app acts on no push yet.
 */
public class PushIntentService extends GTIntentService {
}
