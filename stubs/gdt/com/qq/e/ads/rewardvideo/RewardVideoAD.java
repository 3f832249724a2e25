/*
 * Stand-in for the GDT (com.qq.e) ad SDK: a reward video. loadAD() loads at once (loaded, then
 * cached), valid for 30 minutes of elapsed time; showAD() shows it once: shown and exposed at
 * once, then, on the main looper as the video ends, rewarded, completed and closed.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;
    private final Map<String, String> exts = new HashMap<>();

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            listener.onError(new AdError(4001, "app id or placement id is empty"));
            return;
        }
        loaded = true;
        shown = false;
        expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
        exts.put("clickUrl", "");
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean hasShown() {
        return shown;
    }

    /** Elapsed-realtime millis until which the loaded ad may be shown. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public Map<String, String> getExts() {
        return exts;
    }

    public void showAD() {
        if (!loaded || shown) {
            listener.onError(new AdError(4014, "no ad to show"));
            return;
        }
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
