/*
 * Stand-in for the Pangle (TT, openadsdk) ad SDK, which no registry serves here: its entry point.
 * init needs an app id; getAdManager gives the one manager, which works without a network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static TTAdManager sAdManager;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        if (TextUtils.isEmpty(config.getAppId())) {
            throw new IllegalArgumentException("TTAdConfig needs an app id");
        }
        sAdManager = new TTAdManager(config);
    }

    public static TTAdManager getAdManager() {
        if (sAdManager == null) throw new IllegalStateException("TTAdSdk.init first");
        return sAdManager;
    }
}
