/*
 * Static accessors that hand out ad account and slot ID strings, split into a TT group and a GDT
 * group of six each, each read from the application object captured once at class load.
 */
package com.talnofen.main_qwdd.utils;

import com.talnofen.main_qwdd.BaseProjectApplication;

public class AccountUtil {
    /**
     * Set when the class is first used, so getmApplication must already return the live
     * application by then; if it returns null, every getter here throws NullPointerException.
     */
    private static BaseProjectApplication mApplication = BaseProjectApplication.getmApplication();

    public static String getTTAppId() {
        return mApplication.getTTAppId();
    }

    public static String getTTSplashId() {
        return mApplication.getTTSplashId();
    }

    public static String getTTVideoId() {
        return mApplication.getTTVideoId();
    }

    public static String getTTBannerId() {
        return mApplication.getTTBannerId();
    }

    public static String getTTUnifiedId() {
        return mApplication.getTTUnifiedId();
    }

    public static String getTTExpressId() {
        return mApplication.getTTExpressId();
    }

    public static String getGDTAppId() {
        return mApplication.getGDTAppId();
    }

    public static String getGDTSplashId() {
        return mApplication.getGDTSplashId();
    }

    public static String getGDTVideoId() {
        return mApplication.getGDTVideoId();
    }

    public static String getGDTBannerId() {
        return mApplication.getGDTBannerId();
    }

    public static String getGDTExpressId() {
        return mApplication.getGDTExpressId();
    }

    public static String getGDTUnifiedId() {
        return mApplication.getGDTUnifiedId();
    }

}
