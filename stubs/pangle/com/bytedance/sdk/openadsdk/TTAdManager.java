/*
 * Stand-in for the Pangle (TT, openadsdk) ad SDK: the manager that TTAdSdk.init sets up. The
 * stand-in needs no permission, so requestPermissionIfNecessary asks for none.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, config);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
