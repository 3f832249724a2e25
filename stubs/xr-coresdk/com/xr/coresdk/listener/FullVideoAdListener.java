package com.xr.coresdk.listener;

/**
 * Stand-in listener of the ad-mediation SDK's full-screen video.
 */
public interface FullVideoAdListener {
    void onCompleteVideoListener();

    void onShowVideoListener();

    void onADClickListener();

    void onLoadErrorListener(String error);
}
