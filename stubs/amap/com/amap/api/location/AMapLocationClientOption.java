/*
 * Stand-in for AMap location (com.amap.api.location): how an AMapLocationClient locates. Only the
 * members the app calls.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean onceLocation;

    /** true: one position, then stop; false: keep reporting positions as they come. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /**
     * AMap's own cache of network positions. This stand-in keeps no cache of its own (the device's
     * last known position is the platform's), so the setting has no effect.
     */
    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
