/*
 * Stand-in for Umeng social (com.umeng.socialize): tells whether a platform's app is installed and
 * signs in to a platform. The sign-in reaches no platform: it answers the profile of this
 * device's account on that platform (ids made once per platform and kept in the app's
 * preferences, so every sign-in on the device is the same account). Only the members the app
 * calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** The action a profile request reports. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final String PREFS = "umeng_socialize_accounts";

    /** Umeng's common SDK looks this declared field up to take the share SDK for a current one (7.1.0 or later). */
    private static boolean isZyb;

    private static UMShareAPI instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Whether the platform's app is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Signs in and reports onStart, then onComplete with the profile (uid, openid, name, gender,
     * iconurl), on the main thread.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = profile(platform);
        mainHandler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, profile);
        });
    }

    /**
     * Results of the platforms' own sign-in screens. This stand-in opens none (getPlatformInfo
     * answers by itself), so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private Map<String, String> profile(SHARE_MEDIA platform) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = platform.name().toLowerCase();
        String uid = prefs.getString(key + "_uid", null);
        String openid = prefs.getString(key + "_openid", null);
        if (uid == null || openid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            openid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key + "_uid", uid).putString(key + "_openid", openid).apply();
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("openid", openid);
        profile.put("name", (platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户") + uid.substring(0, 6));
        profile.put("gender", "男");
        profile.put("iconurl", "");
        return profile;
    }
}
