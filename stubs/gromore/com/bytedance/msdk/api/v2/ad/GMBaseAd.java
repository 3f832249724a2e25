package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in base of GroMore's ad objects. No ad network is behind them: an ad with an ad unit id
 * loads at once (on the next turn of the main thread), one without fails; no price is bid.
 */
public abstract class GMBaseAd {
    protected final Activity activity;
    protected final String adUnitId;
    private final List<String> loadInfo = new ArrayList<>();

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** The estimated eCPM in cents as text; "0" as nothing was bid. */
    public String getPreEcpm() {
        return "0";
    }

    /** The network that served the ad: 0, none. */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    /** The network's ad unit: the GroMore ad unit itself. */
    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /** One line per load attempt. */
    public List<String> getAdLoadInfoList() {
        return loadInfo;
    }

    /** Posts the load: the error when there is no ad unit id, else null. */
    protected void load(final LoadResult result) {
        post(new Runnable() {
            @Override
            public void run() {
                AdError error = adUnitId == null || adUnitId.isEmpty() ? new AdError(40000, "ad unit id is empty") : null;
                loadInfo.add(adUnitId + ": " + (error == null ? "loaded" : error.message));
                result.onResult(error);
            }
        });
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected interface LoadResult {
        void onResult(AdError error);
    }
}
