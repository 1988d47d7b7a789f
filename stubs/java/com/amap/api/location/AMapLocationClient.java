// Stand-in for AMap location's AMapLocationClient: a device stand-in that reports a successful fix shortly after start.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final long FIRST_FIX_MS = 200;
    private static final long INTERVAL_MS = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.onceLocation) {
                handler.postDelayed(this, INTERVAL_MS);
            }
            if (listener != null) {
                // Every fix here has error code 0, so a failure is never reported. AMap, unlike
                // this stub, reports failed fixes through a nonzero error code.
                listener.onLocationChanged(new AMapLocation(0));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.postDelayed(report, FIRST_FIX_MS);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
