package com.pririlix.dljr;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Application-wide context and the device id sent at login.
 */
public class AppUtils {

    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context, so the static field holds no Activity alive.
        context = ctx.getApplicationContext();
    }

    /** An id built from the build fields and ANDROID_ID; the same on every call. */
    public static String getPseudoUniqueID() {
        // Before init, or with no ANDROID_ID, only the hex hash of the build fields is returned.
        String androidId = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return Integer.toHexString(build.hashCode()) + (androidId == null ? "" : androidId);
    }
}
