/*
 * Application class that registers itself with BaseProjectApplication as the AccountInterFace. It
 * answers each getter of that interface with a fixed string for the TT and GDT app, banner,
 * express, unified, video and splash ids.
 */
package com.velnono.qwxk;

import android.content.Context;

import com.talnofen.main_qwdd.BaseProjectApplication;
import com.talnofen.main_qwdd.able.AccountInterFace;

public class QddApplication extends BaseProjectApplication implements AccountInterFace {

    @Override
    protected void attachBaseContext(Context base) {
        // Registered before super.attachBaseContext, so the interface is already set while the
        // base class attaches and before any onCreate code runs.
        setAccountInterFace(this);
        super.attachBaseContext(base);
    }

    // 请在此处填写AppId等信息
    @Override
    public String getTTAppid() {
        // Each getter returns a constant, so changing an id means editing the string here; nothing
        // is read from resources or configuration.
        return "YOUR_TT_APP_ID";
    }

    @Override
    public String getTTBannerid() {
        return "YOUR_TT_BANNER_ID";
    }

    @Override
    public String getTTExpressid() {
        return "YOUR_TT_EXPRESS_ID";
    }

    @Override
    public String getTTUnifiedid() {
        return "YOUR_TT_UNIFIED_ID";
    }

    @Override
    public String getTTVideoid() {
        return "YOUR_TT_VIDEO_ID";
    }

    @Override
    public String getTTSplashid() {
        return "YOUR_TT_SPLASH_ID";
    }

    @Override
    public String getGDTAppid() {
        return "YOUR_GDT_APP_ID";
    }

    @Override
    public String getGDTBannerid() {
        return "YOUR_GDT_BANNER_ID";
    }

    @Override
    public String getGDTExpressid() {
        return "YOUR_GDT_EXPRESS_ID";
    }

    @Override
    public String getGDTUnifiedid() {
        return "YOUR_GDT_UNIFIED_ID";
    }

    @Override
    public String getGDTVideoid() {
        return "YOUR_GDT_VIDEO_ID";
    }

    @Override
    public String getGDTSplashid() {
        return "YOUR_GDT_SPLASH_ID";
    }

}
