/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device service that can't run
 * here. A fix is an android.location.Location with an error code: 0 for a fix, 12 when there is no
 * location permission, 4 when no provider has a fix.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;

    public AMapLocation(Location location, int errorCode) {
        super(location == null ? "" : location.getProvider());
        if (location != null) set(location);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
