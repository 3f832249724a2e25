package com.talnofen.main_qwdd.ui.splash;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talnofen.main_qwdd.utils.AccountUtil;

/**
 * Initialises the TT (Pangle) ad SDK once with the app's TT app id and hands out its manager.
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Application application) {
        if (!sInit) {
            TTAdSdk.init(application, new TTAdConfig.Builder()
                    .appId(AccountUtil.getTTAppId())
                    .build());
            sInit = true;
        }
    }
}
