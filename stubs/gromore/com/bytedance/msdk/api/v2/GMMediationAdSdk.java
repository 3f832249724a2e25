package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GroMore's SDK entry. The ad configuration is local here: asking for it loads it
 * at once (on the next turn of the main thread).
 */
public class GMMediationAdSdk {
    private static boolean sConfigLoaded;
    private static GMConfigUserInfoForSegment sUserInfo;
    private static final List<GMSettingConfigCallback> sCallbacks = new ArrayList<>();

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    /** Loads the configuration and then calls back, unless the callback was unregistered by then. */
    public static void registerConfigCallback(final GMSettingConfigCallback callback) {
        sCallbacks.add(callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sConfigLoaded = true;
                if (sCallbacks.remove(callback)) {
                    callback.configLoad();
                }
            }
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        sCallbacks.remove(callback);
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        sUserInfo = userInfo;
    }
}
