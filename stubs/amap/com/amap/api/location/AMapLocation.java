/*
 * Stand-in for AMap location (com.amap.api.location): a device position with the code (adcode)
 * of the nearest city of CityTable.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String adCode;

    AMapLocation(Location location) {
        super(location);
        this.adCode = CityTable.nearestAdCode(location.getLatitude(), location.getLongitude());
    }

    /** Administrative code of the nearest city. */
    public String getAdCode() {
        return adCode;
    }
}
