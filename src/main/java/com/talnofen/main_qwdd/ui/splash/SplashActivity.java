/*
 * Launcher screen: initData asks SplashPresenter for the start info, and the presenter calls back
 * startInfoSaved once it has stored it, which opens home and closes this screen.
 */
package com.talnofen.main_qwdd.ui.splash;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.support.common.baseui.BaseMvpActivity;

/**
 * The launcher: gets the start info, then opens home.
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View {

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.requsetGetStartInfo();
    }

    @Override
    public void permissionSuccess() {
    }

    /**
     * Reached only when the start info came back non-null and was saved; on a failed request the
     * launcher stays open.
     */
    @Override
    public void startInfoSaved() {
        ARouterManager.gotoHomeActivity(this);
        // finish drops the launcher from the back stack, so back from home does not return here.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
