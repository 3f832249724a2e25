package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * Stand-in for GroMore's interstitial: shown and closed at once.
 */
public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;
    private boolean ready;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial slot, final GMInterstitialAdLoadCallback callback) {
        load(new LoadResult() {
            @Override
            public void onResult(AdError error) {
                if (error != null) {
                    callback.onInterstitialLoadFail(error);
                    return;
                }
                ready = true;
                callback.onInterstitialLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        if (!ready) {
            listener.onInterstitialShowFail(new AdError(40001, "ad not loaded"));
            return;
        }
        ready = false;
        // Shown and closed in one posted task; GroMore reports the close only when the user
        // dismisses the ad, and reports clicks too.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialShow();
                listener.onInterstitialClosed();
            }
        });
    }
}
