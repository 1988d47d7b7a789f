// Stand-in for AMap location's AMapLocationClientOption: how the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
    }

    public void setLocationCacheEnable(boolean enable) {
    }

    /**
     * Ignored in this stub. In AMap, the mode chooses how the client locates.
     */
    public void setLocationMode(AMapLocationMode mode) {
    }
}
