package com.xr.coresdk.util;

/**
 * Stand-in callback of the ad-mediation SDK's initialisation.
 */
public interface ProcFinishCallBack {
    void loadFinished();

    void loadFailed();
}
