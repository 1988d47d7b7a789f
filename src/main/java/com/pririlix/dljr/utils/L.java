package com.pririlix.dljr.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class L {
    private static final String TAG = "dljr";

    public static void v(String msg) {
        // This logs in every build; nothing here checks a debug flag.
        Log.v(TAG, msg);
    }
}
