package com.pririlix.dljr.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The Bluetooth LE service App keeps a reference to; nothing binds it yet.
 */
public class BluetoothLeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means bind callers never get onServiceConnected.
        return null;
    }
}
