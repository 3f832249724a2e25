package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for GroMore's SDK entry. The ad configuration is local here: asking for it loads it
 * at once (on the next turn of the main thread).
 */
public class GMMediationAdSdk {
    private static boolean sConfigLoaded;
    private static GMConfigUserInfoForSegment sUserInfo;

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    /** Loads the configuration and then calls back. */
    public static void registerConfigCallback(final GMSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sConfigLoaded = true;
                callback.configLoad();
            }
        });
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        sUserInfo = userInfo;
    }
}
