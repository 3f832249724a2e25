/*
 * Hosts the app's home screen, where a subclass switches among five tabs through changeTabHost. It
 * picks the first tab in initView and later switches when a new intent carries a "home_type"
 * extra. It also checks stored start info for an app update, shows the agreement dialog until its
 * flag is set, and starts a location request. EventBus handlers show push messages as dialogs and,
 * after a login, bind a push alias and fetch start info again. A double back press within two
 * seconds closes the screen.
 */
package com.talnofen.main_qwdd.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.event.LoginEvent;
import com.talnofen.main_qwdd.event.PushEvent;
import com.talnofen.main_qwdd.helper.QddDialogHelper;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.ui.splash.SplashContract;
import com.talnofen.main_qwdd.ui.splash.SplashPresenter;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.support.common.baseui.BaseMvpActivity;
import com.support.common.baseui.BaseMvpFragment;
import com.support.common.data.AndroidBean;
import com.support.common.service.VisonContacts;
import com.support.common.util.kv.KVStorage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class HomeActivity extends BaseMvpActivity implements SplashContract.View {


    /**
     * Tab indices 0 to 4, used by gotoPage, createBaseFragment and the "home_type" intent extra.
     */
    public static final int GO_MAIN_TYPE = 0;
    public static final int GO_ZJB_TYPE = 1;
    public static final int GO_HDZ_TYPE = 2;
    public static final int GO_NEWS_TYPE = 3;
    public static final int GO_MINE_TYPE = 4;

    /**
     * Tab requested before initView runs; a negative value means no request, and initView resets
     * it to -1 after use.
     */
    protected int mStatus = -1;

    protected int mCurrentStatus = -1;

    protected BaseMvpFragment<?> currentFragment;



    @Override
    public void permissionSuccess() {

    }


    @Override
    public void initView() {
        // With no request, initFragment sees a negative mStatus and falls back to the main tab.
        if (mStatus >= 0) {
            gotoPage(mStatus);
        } else {
            initFragment();
        }
        // Reset so a later initView does not reuse the old request.
        mStatus = -1;

        StartEntity startEntity = KVStorage.getDefault().getParcelable("qwdd_startinfo", StartEntity.class, null);

        // Without cached start info the screen closes, though the tab and location steps still
        // run.
        if (startEntity == null) {
            finish();
        } else {
            // Only the exact string "true" starts an update; the equals check also returns false
            // for null.
            if (startEntity.getExistsUpdate() != null && "true".equals(startEntity.getExistsUpdate())) {
                AndroidBean androidBean = new AndroidBean();
                androidBean.setDownload(startEntity.getDownloadUrl());
                androidBean.setIs_force(startEntity.getForceUpdate());
                androidBean.setVersion(startEntity.getNewAppVersion());
                // The force flag goes through Boolean.valueOf before reaching the updater.
                VisonContacts.update(androidBean, this, Boolean.valueOf(startEntity.getForceUpdate()));
            }
        }

        // Until "agreement_info" is stored as true, the dialog appears 500 ms after each initView,
        // posted on a Handler for the calling thread's looper.
        if(!KVStorage.getDefault().getBoolean("agreement_info",false)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    QddDialogHelper.agreementDialog(HomeActivity.this,null);
                }
            },500);
        }

        MainUtil.getLocation(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives -1, so the current tab is kept.
        int mIndex = intent.getIntExtra("home_type", -1);
        if (mIndex >= 0) {
            gotoPage(mIndex);
        }
    }

    private void initFragment() {
        if (mStatus >= 0) {
            changeTabHost(mStatus);
        } else {
            changeTabHost(GO_MAIN_TYPE);
        }
    }

    /**
     * 视图跳转
     *
     * @param toState
     */
    private void gotoPage(int toState) {
        // Only indices 0 to 4 reach changeTabHost; for example, 7 falls to default and nothing
        // changes.
        switch (toState) {
            case GO_MAIN_TYPE:
                changeTabHost(GO_MAIN_TYPE);
                break;
            case GO_ZJB_TYPE:
                changeTabHost(GO_ZJB_TYPE);
                break;
            case GO_HDZ_TYPE:
                changeTabHost(GO_HDZ_TYPE);
                break;
            case GO_NEWS_TYPE:
                changeTabHost(GO_NEWS_TYPE);
                break;
            case GO_MINE_TYPE:
                changeTabHost(GO_MINE_TYPE);
                break;
            default:
                break;
        }
    }

    /**
     * Subclasses switch the visible tab here; type is one of the GO_*_TYPE values.
     */
    protected abstract void changeTabHost(int type);

    /**
     * Each tag maps to one fragment that is reused: the old one is hidden, and a new one is only
     * created and added when the manager has none for the tag.
     */
    private void showBaseFragment(String tag, int type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        currentFragment = (BaseMvpFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            currentFragment = createBaseFragment(type);
            transaction.add(R.id.mt_activity_home_container, currentFragment, tag);
        }
        transaction.show(currentFragment);
        // Unlike commit, this does not throw after the state is saved, but the change can be lost
        // if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    private BaseMvpFragment<?> createBaseFragment(int type) {
        // An index outside 0 to 4 leaves this null.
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

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;            //退出标志位

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms stores it; a second at 11500 ms (1500 ≤ 2000) closes
            // the screen, while one at 12500 ms shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back press is consumed, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(PushEvent event) {
        // The dialog's button listener takes no action of its own.
        QddDialogHelper.basicDialog(this, event.title, event.summary, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Only a login binds the alias, but start info is requested for any LoginEvent, and this
        // activity serves as the presenter's view.
        if (event.isLogin) {
            bindpushAndim();
        }
        new SplashPresenter(this).requsetGetStartInfo();
    }

    /**
     * 绑定用户信息
     */
    private void bindpushAndim() {
        String userId = KVStorage.getDefault().getString("user_id", "");
        if (!TextUtils.isEmpty(userId)) {
            // Example: user id 42 becomes alias "user_42"; the callbacks ignore both results.
            PushServiceFactory.getCloudPushService().addAlias("user_" + userId, new CommonCallback() {
                @Override
                public void onSuccess(String response) {

                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {

                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the visible tab fragment.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Activity getActivity() {
        // Satisfies SplashContract.View, which the presenter created in onLogin uses.
        return this;
    }

}
