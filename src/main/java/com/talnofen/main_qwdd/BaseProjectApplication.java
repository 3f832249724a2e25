/*
 * Holds the process-wide application instance and answers ad ID lookups for two groups, TT and
 * GDT, by forwarding each getter to an AccountInterFace supplied from outside. The static instance
 * is set in attachBaseContext and the interface through setAccountInterFace, which must happen
 * before any getter runs.
 */
package com.talnofen.main_qwdd;

import android.content.Context;

import com.talnofen.main_qwdd.able.AccountInterFace;
import com.support.mvp.base.BaseApplication;

public class BaseProjectApplication extends BaseApplication {
    private static BaseProjectApplication mApplication;

    private AccountInterFace accountInterFace;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned here rather than in onCreate, so getmApplication returns this instance from the
        // earliest lifecycle callback onward.
        mApplication = this;
    }

    public void setAccountInterFace(AccountInterFace accountInterFace) {
        this.accountInterFace = accountInterFace;
    }

    public static BaseProjectApplication getmApplication() {
        return mApplication;
    }


    /**
     * Each getter below dereferences accountInterFace directly, so calling one before
     * setAccountInterFace throws NullPointerException.
     */
    public String getTTAppId() {
        return accountInterFace.getTTAppid();
    }

    public String getTTSplashId() {
        return accountInterFace.getTTSplashid();
    }

    public String getTTVideoId() {
        return accountInterFace.getTTVideoid();
    }

    public String getTTBannerId() {
        return accountInterFace.getTTBannerid();
    }

    public String getTTExpressId() {
        return accountInterFace.getTTExpressid();
    }

    public String getTTUnifiedId() {
        return accountInterFace.getTTUnifiedid();
    }

    public String getGDTAppId() {
        return accountInterFace.getGDTAppid();
    }

    public String getGDTSplashId() {
        return accountInterFace.getGDTSplashid();
    }

    public String getGDTVideoId() {
        return accountInterFace.getGDTVideoid();
    }

    public String getGDTBannerId() {
        return accountInterFace.getGDTBannerid();
    }

    public String getGDTExpressId() {
        return accountInterFace.getGDTExpressid();
    }

    public String getGDTUnifiedId() {
        return accountInterFace.getGDTUnifiedid();
    }

}
