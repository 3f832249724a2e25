/*
 * Hosts a five-tab home screen routed at /ke/home. A click on a tab TextView maps to one of the
 * inherited GO_*_TYPE statuses, and changeTabHost then marks that tab selected and shows its
 * fragment. Each tab's fragment is created once through ARouterManager and added under a string
 * tag; after that it is only hidden and shown, so it keeps its instance and state. mStatus,
 * mCurrentStatus and currentFragment are fields inherited from HomeActivity.
 */
package com.velnono.qwxk.ui;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.ui.home.HomeActivity;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.support.common.baseui.BaseMvpFragment;
import com.velnono.qwxk.R;

@Route(path = "/ke/home")
public class QddHomeActivity extends HomeActivity {

    @BindView(R.id.mt_ac_home_main)
    TextView mainTv;

    @BindView(R.id.mt_ac_home_zjb)
    TextView zjbTv;

    @BindView(R.id.mt_ac_home_hdz)
    TextView hdzTv;

    @BindView(R.id.mt_ac_home_news)
    TextView newsTv;

    @BindView(R.id.mt_ac_home_mine)
    TextView mineTv;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        super.initView();
        // The news tab is visible only when MainUtil.isShowAD() returns true; otherwise it is set
        // to GONE and cannot be tapped.
        if (MainUtil.isShowAD()) {
            newsTv.setVisibility(View.VISIBLE);
        } else {
            newsTv.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.mt_ac_home_main, R.id.mt_ac_home_zjb, R.id.mt_ac_home_hdz, R.id.mt_ac_home_news, R.id.mt_ac_home_mine})
    public void changTabClick(View view) {
        // Each of the five ids maps to exactly one status; a view with any other id changes
        // nothing.
        int id = view.getId();
        if (id == R.id.mt_ac_home_main) {
            changeTabHost(GO_MAIN_TYPE);
        } else if (id == R.id.mt_ac_home_zjb) {
            changeTabHost(GO_ZJB_TYPE);
        } else if (id == R.id.mt_ac_home_hdz) {
            changeTabHost(GO_HDZ_TYPE);
        } else if (id == R.id.mt_ac_home_news) {
            changeTabHost(GO_NEWS_TYPE);
        } else if (id == R.id.mt_ac_home_mine) {
            changeTabHost(GO_MINE_TYPE);
        }
    }

    @Override
    public void changeTabHost(int mStatus) {
        // mStatus is written before the early return, so it always holds the last requested tab
        // even when that tab is already showing; e.g. tapping the visible main tab sets mStatus to
        // GO_MAIN_TYPE and returns without touching fragments.
        this.mStatus = mStatus;
        if (mCurrentStatus == mStatus)
            return;
        // A status matching no case selects no tab and shows no fragment, yet it is still stored
        // in mCurrentStatus below.
        switch (mStatus) {
            case GO_MAIN_TYPE:
                changeState(mainTv);
                showBaseFragment("main", mStatus);
                break;
            case GO_ZJB_TYPE:
                changeState(zjbTv);
                showBaseFragment("zjb", mStatus);
                break;
            case GO_HDZ_TYPE:
                changeState(hdzTv);
                showBaseFragment("hdz", mStatus);
                break;
            case GO_NEWS_TYPE:
                changeState(newsTv);
                showBaseFragment("news", mStatus);

                break;
            case GO_MINE_TYPE:
                changeState(mineTv);
                showBaseFragment("mine", mStatus);
                break;
        }
        // Recording the shown status is what lets the check above skip repeated taps on the tab
        // already in view.
        mCurrentStatus = mStatus;
    }

    /**
     * All tabs are cleared, then the given one selected.
     */
    private void changeState(TextView selectedTv) {
        mainTv.setSelected(false);
        zjbTv.setSelected(false);
        hdzTv.setSelected(false);
        newsTv.setSelected(false);
        mineTv.setSelected(false);
        selectedTv.setSelected(true);
    }


    /**
     * Hides the visible fragment, then reuses the fragment already registered under tag or creates
     * and adds one, so returning to a tab shows its earlier fragment instead of building a new
     * one.
     */
    private void showBaseFragment(String tag, int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (null != currentFragment) {
            transaction.hide(currentFragment);
        }
        // The tag lookup finds fragments added by earlier calls, including ones the
        // FragmentManager restored after the activity was recreated.
        currentFragment = (BaseMvpFragment<?>) getSupportFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            currentFragment = createBaseFragment(position);
            transaction.add(R.id.mt_activity_home_container, currentFragment, tag);
        }
        transaction.show(currentFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // tab change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fetches the fragment for a status through ARouterManager and casts it to BaseMvpFragment; a
     * status not in the switch yields null.
     */
    private BaseMvpFragment<?> createBaseFragment(int type) {
        BaseMvpFragment<?> fragment = null;
        switch (type) {
            case GO_MAIN_TYPE:
                fragment = (BaseMvpFragment<?>) ARouterManager.getHomeMainFragment(this);
                break;
            case GO_ZJB_TYPE:
                fragment = (BaseMvpFragment<?>) ARouterManager.getHomeZjbFragment(this);
                break;
            case GO_HDZ_TYPE:
                fragment = (BaseMvpFragment<?>) ARouterManager.getHomeHdzFragment(this);
                break;
            case GO_NEWS_TYPE:
                fragment = (BaseMvpFragment<?>) ARouterManager.getHomeNewsFragment(this);
                break;
            case GO_MINE_TYPE:
                fragment = (BaseMvpFragment<?>) ARouterManager.getHomeMineFragment(this);
                break;
        }
        return fragment;
    }


}
