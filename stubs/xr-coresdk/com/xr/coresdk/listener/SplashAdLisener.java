package com.xr.coresdk.listener;

/**
 * Stand-in listener of the ad-mediation SDK's splash ad.
 */
public interface SplashAdLisener {
    void onADLoaded();

    /** The splash is over (skipped or counted down): go on to the app. */
    void onSkipListener();

    void onErrorListener(String msg);

    void onADClickListener();

    void onADTick(long millisUntilFinished);
}
