/*
 * Of these callbacks, only onAdShow is ever made by this stub's banner.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in listener of GroMore's banner.
 */
public interface GMBannerAdListener {
    void onAdClosed();

    void onAdShowFail(AdError adError);

    void onAdOpened();

    void onAdLeftApplication();

    void onAdClicked();

    void onAdShow();
}
