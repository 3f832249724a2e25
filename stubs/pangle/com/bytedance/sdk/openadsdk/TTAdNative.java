/*
 * Stand-in for the Pangle (TT, openadsdk) ad SDK: the ad loader that TTAdManager.createAdNative
 * gives, for the context it was made with and the app's config.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
    protected final Context context;
    protected final TTAdConfig config;

    TTAdNative(Context context, TTAdConfig config) {
        this.context = context;
        this.config = config;
    }
}
