/*
 * Keeps device ids and ad-plan values in public static fields that other code can set.
 * initBaseInfo fills the device part from system services. reportGrowth_dispatcher sends the plan
 * values and four of the ids as one AppLog event. Every field starts as "", so a report sent
 * before anything is read still carries strings.
 */
package org.cocos2dx.javascript.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告上报参数：设备信息与广告方案中的投放信息。
 */
public class AdReportUtil {
    private static final String TAG = "AdReportUtil";

    //设备信息
    public static String androidId = "";
    /**
     * oaid and ip are not read in initBaseInfo; they keep "" unless other code assigns them.
     */
    public static String imei = "";
    public static String oaid = "";
    public static String mac = "";
    public static String ip = "";
    public static String device_brand = "";
    public static String os_version = "";

    //投放信息（应用广告方案）
    public static String appKey = "";
    public static String advertiserId = "";
    public static String ad_id = "";

    /**
     * 读取设备信息。An id the device does not give (no permission, or none) stays "".
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static void initBaseInfo() {
        Context context = Utils.getApp();
        // orEmpty turns a null ANDROID_ID into "", so the report never puts null for it.
        androidId = orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        // Each risky read has its own try, so a failure for imei, such as a missing phone
        // permission, still lets mac be read.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists only from API 26; older devices fall back to getDeviceId. If either
            // throws, the error is logged and imei keeps its previous value.
            imei = orEmpty(Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId());
        } catch (Exception e) {
            Log.d(TAG, "imei: " + e.getMessage());
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A null WifiManager or null connection info throws here and is caught below, leaving
            // mac unchanged.
            mac = orEmpty(wm.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            Log.d(TAG, "mac: " + e.getMessage());
        }
        device_brand = orEmpty(Build.BRAND);
        os_version = orEmpty(Build.VERSION.RELEASE);
    }

    /**
     * 上报增长事件（完成新手引导）：投放信息与设备信息，经 AppLog。
     */
    public static void reportGrowth_dispatcher() {
        // Only the three plan values and androidId, imei, oaid and mac go into this event.
        JSONObject params = new JSONObject();
        try {
            params.put("app_key", appKey);
            params.put("advertiser_id", advertiserId);
            params.put("ad_id", ad_id);
            params.put("android_id", androidId);
            params.put("imei", imei);
            params.put("oaid", oaid);
            params.put("mac", mac);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        // Sent even if a put failed, carrying whichever keys were added before it.
        AppLog.onEventV3("growth_dispatcher", params);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
