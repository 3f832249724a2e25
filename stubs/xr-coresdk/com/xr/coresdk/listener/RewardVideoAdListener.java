package com.xr.coresdk.listener;

/**
 * Stand-in listener of the ad-mediation SDK's reward video.
 */
public interface RewardVideoAdListener {
    void onShowVideoListener();

    /** The video was watched to its end and closed: the reward is due. */
    void onCompleteVideoListener();

    void onADClickListener();

    void onLoadErrorListener(String errorCode);
}
