// Stand-in for AMap location's AMapLocation: a fix; error code 0 means it succeeded.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;

    public AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
