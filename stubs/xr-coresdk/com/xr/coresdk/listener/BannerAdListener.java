package com.xr.coresdk.listener;

/**
 * Stand-in listener of the ad-mediation SDK's banner.
 */
public interface BannerAdListener {
    void onADClickListener();

    void onCloseListener();

    void onErrorListener(String errorCode);

    void onShowBanner(float width, float height);
}
