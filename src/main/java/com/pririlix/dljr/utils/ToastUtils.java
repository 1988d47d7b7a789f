/*
 * Shows one toast at a time through a shared static Toast. Each call to show cancels the current
 * toast, then makes and shows a new one. It also schedules run to cancel and clear that toast
 * after 1500 ms for LENGTH_SHORT, or 3000 ms otherwise. The resource-id overloads resolve the text
 * with context.getString before showing it.
 */
package com.pririlix.dljr.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;
    /**
     * Created during class initialisation with the no-argument constructor, so run is posted to
     * the looper of whichever thread first initialises ToastUtils.
     */
    private static Handler handler = new Handler();
    private static Runnable run = new Runnable() {
        @Override
        public void run() {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        }
    };

    /**
     * Toast short show
     */
    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT, false);
    }

    /**
     * Toast long show
     */
    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG, false);
    }

    public static void showLong(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG, false);
    }

    /**
     * Toast short gravity show
     */
    public static void showShortCenter(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, true);
    }

    private static void show(Context context, String text, int duration, boolean center) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(context, text, duration);
        if (center)
            toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        handler.postDelayed(run, duration == Toast.LENGTH_SHORT ? 1500 : 3000);
    }

}
