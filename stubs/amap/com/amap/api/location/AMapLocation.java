/*
 * Stand-in for AMap location (com.amap.api.location): a device position with the code (adcode)
 * of the nearest city of CityTable, or a failed fix with its error code (no position, no code).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String adCode;
    private final int errorCode;

    AMapLocation(Location location) {
        super(location);
        this.adCode = CityTable.nearestAdCode(location.getLatitude(), location.getLongitude());
        this.errorCode = 0;
    }

    /** A failed fix: 12 without location permission, 13 with no enabled provider. */
    AMapLocation(int errorCode) {
        super("");
        this.adCode = "";
        this.errorCode = errorCode;
    }

    /** 0 for a fix, else why it failed. */
    public int getErrorCode() {
        return errorCode;
    }

    /** Administrative code of the nearest city. */
    public String getAdCode() {
        return adCode;
    }
}
