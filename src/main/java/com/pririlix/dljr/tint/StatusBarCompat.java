/*
 * Sets the window's status bar colour on Android 5.0 and later; older versions are left alone.
 */
package com.pririlix.dljr.tint;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Status bar colour on the versions that allow it.
 */
public class StatusBarCompat {

    public static void compat(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only with this flag set.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
