/*
 * Hosts a two-tab message screen. initView builds one MsgSingleFragment for type 0 and one for
 * type 1, then hands the titles and fragments to the SlidingTabLayout, which pages them through
 * the ViewPager. The fragment list is also how activity results reach the tabs: each result goes
 * to whichever tab is showing.
 */
package com.talnofen.main_qwdd.ui.msgcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talnofen.main_qwdd.R;
import com.support.common.baseui.BaseMvpActivity;

import java.util.ArrayList;

@Route(path = "/main/activity/msgcenter")
public class MsgCenterActivity extends BaseMvpActivity {
    @BindView(R.id.slidingTab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * A fragment's position in this list must match its tab index, because onActivityResult looks
     * fragments up by slidingTab.getCurrentTab().
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The order must match mFragments: the first title labels the type-0 fragment and the second
     * labels the type-1 fragment.
     */
    private final String[] mTitles = {
            "系统消息", "提现通知"
    };


    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected void initView() {
        setTitle("消息中心");
        mFragments.add(MsgSingleFragment.newInstance(0));
        mFragments.add(MsgSingleFragment.newInstance(1));
        slidingTab.setViewPager(viewPager, mTitles, this, mFragments);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible tab's fragment gets the result, so a result aimed at the hidden tab is
        // not delivered to it.
        mFragments.get(slidingTab.getCurrentTab()).onActivityResult(requestCode, resultCode, data);
    }

}
