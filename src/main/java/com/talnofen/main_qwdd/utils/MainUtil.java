/*
 * Static helpers over Android services and values kept in KVStorage. It reads the channel from
 * manifest meta-data and copies text to the clipboard. It chooses the ad network and derives ad
 * and login flags from the parcelables stored under "qwdd_startinfo" and "qwdd_userinfo". It also
 * starts a one-shot location request whose result lands in the shared static fields of
 * AppConstant.
 */
package com.talnofen.main_qwdd.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talnofen.main_qwdd.model.AppConstant;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.common.util.kv.KVStorage;

public class MainUtil {
    /**
     * The result is "DEBUG" only when the lookup throws, for example when the app has no meta-data
     * bundle at all; if the bundle exists but lacks UMENG_CHANNEL, getString returns null and null
     * is returned.
     */
    public static String getUmengChannel(Context context){
        String channelId = "DEBUG";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);

            channelId = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelId;
    }

    /**
     * Any exception, such as a missing clipboard service, is swallowed and reported as false.
     */
    public static boolean copy(Context context, String info){
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("Label", info));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isTTAD(){
        return true;
    }

    /**
     * Only the exact string "true" from getAdEnable turns ads on; a missing start entity, null,
     * "TRUE" or any other value gives false.
     */
    public static boolean isShowAD(){
        StartEntity mStartInfo = KVStorage.getDefault().getParcelable("qwdd_startinfo", StartEntity.class,null);
        if (mStartInfo == null){
            return false;
        }

        if ("true".equals(mStartInfo.getAdEnable())){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Defaults the other way to isShowAD: with no stored user the answer is true, and only a
     * stored user whose getTempUser is not exactly "true" counts as logged in.
     */
    public static boolean isNeedLogin(){
        UserInfoEntity userInfo = KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class,null);
        if(userInfo == null){
            return true;
        }

        if ("true".equals(userInfo.getTempUser())){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns before any fix arrives; the listener later writes the AppConstant statics, so code
     * that reads them right after this call still sees the previous values.
     */
    public static void getLocation(Context context){
        //初始化client
        AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A failed fix has no position or code, so the last ones stay.
                if (aMapLocation.getErrorCode() != 0) {
                    return;
                }
                AppConstant.latitude = aMapLocation.getLatitude();
                AppConstant.longitude = aMapLocation.getLongitude();
                AppConstant.cityCode = aMapLocation.getAdCode();
            }
        });
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once-location makes the client deliver a single result, and disabling the cache asks for
        // a fresh fix instead of a stored one.
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        locationClient.setLocationOption(option);
        //启动定位
        locationClient.startLocation();
    }
}
