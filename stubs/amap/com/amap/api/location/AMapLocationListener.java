/*
 * Stand-in for AMap location (com.amap.api.location): receives the positions of an
 * AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
