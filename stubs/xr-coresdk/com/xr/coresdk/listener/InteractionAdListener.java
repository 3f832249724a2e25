package com.xr.coresdk.listener;

import android.view.View;

/**
 * Stand-in listener of the ad-mediation SDK's interstitial.
 */
public interface InteractionAdListener {
    void onShowAD(View adView, int sourceFlag);

    void onCloseListener();

    void onADClickListener();

    void onErrorListener(String errorCode);
}
