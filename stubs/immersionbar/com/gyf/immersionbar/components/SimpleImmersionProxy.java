/*
 * Stand-in for ImmersionBar's components (com.gyf.immersionbar): follows a fragment's lifecycle
 * and calls its owner's initImmersionBar whenever the fragment becomes visible (created while
 * visible, shown again, made the visible page, or reconfigured while visible).
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class SimpleImmersionProxy {

    private final Fragment mFragment;
    private final SimpleImmersionOwner mOwner;
    private boolean mActivityCreated;

    /** The fragment must implement SimpleImmersionOwner. */
    public SimpleImmersionProxy(Fragment fragment) {
        this.mFragment = fragment;
        this.mOwner = (SimpleImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            applyIfVisible();
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        mActivityCreated = true;
        applyIfVisible();
    }

    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            applyIfVisible();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        applyIfVisible();
    }

    /** Until the next onActivityCreated the bar is left alone. */
    public void onDestroy() {
        mActivityCreated = false;
    }

    private void applyIfVisible() {
        if (mActivityCreated && mFragment.getUserVisibleHint() && !mFragment.isHidden()
                && mOwner.immersionBarEnabled()) {
            mOwner.initImmersionBar();
        }
    }
}
