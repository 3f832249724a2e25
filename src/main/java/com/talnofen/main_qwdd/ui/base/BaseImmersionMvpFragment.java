/*
 * Adds immersion-bar handling to an MVP fragment by forwarding its visibility, creation,
 * hidden-state, configuration and destroy callbacks to a SimpleImmersionProxy built around this
 * fragment. Each override calls super first and then the proxy, so the base fragment's own
 * handling runs before the bar is applied or released.
 */
package com.talnofen.main_qwdd.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.support.common.baseui.BaseMvpFragment;
import com.support.mvp.mvp.IPresenter;

public abstract class BaseImmersionMvpFragment<P extends IPresenter> extends BaseMvpFragment<P> implements SimpleImmersionOwner {
    /**
     * Built with this fragment as owner, so the proxy can ask it through the SimpleImmersionOwner
     * methods whether and how to apply the bar.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * 是否启用沉浸式
     */
    @Override
    public boolean immersionBarEnabled() {
        // Returning true turns the bar on for every subclass that does not override this.
        return true;
    }
}
