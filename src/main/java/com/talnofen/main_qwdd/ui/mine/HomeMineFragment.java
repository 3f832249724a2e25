/*
 * Shows the "mine" page: the user's avatar, nickname, balances and invite code, a four-column grid
 * of icon entries, one banner ad, and click handlers that route to other screens. Start-up runs
 * initView first, which builds the grid and starts one ad load, then initData, which asks the
 * presenter for user info and icons. Results come back through the view callbacks updateUserInfo
 * and updateIcons, and finishGetListData ends the pull-to-refresh. The click handlers that need
 * the user read it from KVStorage, not from the last updateUserInfo call, and onDestroy frees
 * whichever ad was created.
 */
package com.talnofen.main_qwdd.ui.mine;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.adapter.MineIconListAdapter;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.event.LoginEvent;
import com.talnofen.main_qwdd.model.entiy.MineIconEntity;
import com.talnofen.main_qwdd.model.entiy.MineIconInfoResponse;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.ui.base.BaseImmersionMvpFragment;
import com.talnofen.main_qwdd.ui.splash.TTAdManagerHolder;
import com.talnofen.main_qwdd.utils.AccountUtil;
import com.talnofen.main_qwdd.utils.AdTypeRouterUtil;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.talnofen.main_qwdd.widget.AdFrameLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.util.DensityUtil;
import com.support.common.util.kv.KVStorage;
import com.support.common.widget.NoScrollRecyclerView;
import com.support.mvp.di.component.AppComponent;
import com.support.mvp.http.imageloader.ImageLoaderManager;
import com.support.mvp.utils.ArmsUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人界面
 */
@Route(path = "/com/haizhuan/main_qwdd//fragment/home_mine")
public class HomeMineFragment extends BaseImmersionMvpFragment<HomeMinePresenter>
        implements HomeMineContract.View, OnRefreshListener, WmVideoAdListener {

    @BindView(R2.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R2.id.iv_edit)
    ImageView iv_edit;
    @BindView(R2.id.iv_msg_center)
    ImageView iv_msg_center;
    @BindView(R2.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R2.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_icon)
    NoScrollRecyclerView rv_icon;
    @BindView(R2.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R2.id.tv_login)
    TextView tv_login;
    @BindView(R2.id.ll_invite)
    LinearLayout ll_invite;
    @BindView(R2.id.tv_invite)
    TextView tv_invite;
    @BindView(R2.id.tv_balance)
    TextView tv_balance;
    @BindView(R2.id.tv_total_cash)
    TextView tv_total_cash;
    @BindView(R2.id.tv_total_gold)
    TextView tv_total_gold;
    @BindView(R2.id.ll_gold_balance)
    LinearLayout ll_gold_balance;
    @BindView(R2.id.express_container)
    AdFrameLayout express_container;

    /**
     * Created in initView and filled only by updateIcons, so the grid is empty until an icon
     * response with at least one item arrives.
     */
    private MineIconListAdapter mineIconListAdapter;

    /**
     * Runs on the main thread, because it touches the presenter and then the views. A login
     * reloads the user info, and a logout asks for the start info instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        if (event.isLogin) {
            mPresenter.requsetGetUserInfo();
        } else {
            mPresenter.requsetGetStartInfo();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected HomeMinePresenter createPresenter() {
        return new HomeMinePresenter(this);
    }

    /**
     * Left empty: the presenter is built directly in createPresenter, with no component injection.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        mineIconListAdapter = new MineIconListAdapter(getContext());
        // Four columns, so for example ten icons fill two full rows and half of a third.
        rv_icon.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_icon.setAdapter(mineIconListAdapter);
        refreshLayout.setOnRefreshListener(this);

        // Only taps on the img_icon child view do anything, and a null item at that position is
        // ignored. The fragment is passed as the WmVideoAdListener, but its listener methods at
        // the bottom of the class are empty, so video callbacks have no effect here.
        mineIconListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MineIconEntity item = (MineIconEntity) adapter.getItem(position);
            if (item == null) {
                return;
            }

            if (view.getId() == R.id.img_icon) {
                AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity(item.getTitle(), item.getDataSrc(), item.getDataId(), "", "home"), this);
            }
        });
        mContext = getActivity().getApplicationContext();
        // Ads load only when enabled. Exactly one path runs, so only one of mTTAd and bannerView is
        // ever set.
        if (MainUtil.isShowAD()) {
            if (MainUtil.isTTAD()) {
                mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
                //在页面初始化的时候调用如下代码:
                TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
                // loadExpressAd calls mTTAdNative.loadBannerExpressAd, so the native instance
                // created above must exist before this call.
                loadExpressAd(AccountUtil.getTTBannerId());
            } else {
                // getBanner attaches the view to express_container before loadAD runs, so the
                // received ad draws into a view that is already in place.
                getBanner().loadAD();
            }
        }

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both requests start together; a pull-to-refresh later repeats only the user-info
        // request.
        mPresenter.requsetGetUserInfo();
        mPresenter.requsetGetMineIcon();


    }

    @Override
    public void updateUserInfo(UserInfoEntity entity) {
        if (entity != null) {
            // All fields are overwritten on each non-null entity. A null entity leaves the
            // previous values on screen.
            ImageLoaderManager.getInstance().displayCircleImage(iv_avatar, entity.getAvatar(), R.mipmap.user_head_default, R.mipmap.user_head_default);
            tv_nickname.setText(entity.getNickname());
            tv_balance.setText(entity.getTotalGoldCoinYuan());
            tv_total_cash.setText(entity.getExchangeSuccessCashYuan());
            tv_total_gold.setText(entity.getCumulativeGoldCoinYuan());
            // tempUser is compared as the string "true". A temporary user sees the login button in
            // place of the invite block and the edit icon; any other value shows the invite code
            // with its Chinese label.
            if (entity.getTempUser().equals("true")) {
                ll_invite.setVisibility(View.GONE);
                tv_login.setVisibility(View.VISIBLE);
                iv_edit.setVisibility(View.GONE);
            } else {
                ll_invite.setVisibility(View.VISIBLE);
                tv_login.setVisibility(View.GONE);
                iv_edit.setVisibility(View.VISIBLE);
                tv_invite.setText("邀请码：" + entity.getInviteCode());
            }
        }
    }

    @Override
    public void updateIcons(MineIconInfoResponse entity) {
        if (entity == null) {
            return;
        }

        // A null or empty list returns early, so the grid keeps whatever it showed before.
        if (entity.getItemList() == null || entity.getItemList().size() == 0) {
            return;
        }

        mineIconListAdapter.setNewData(entity.getItemList());
    }

    @Override
    public void finishGetListData() {
        // Ends the pull-to-refresh spinner started by onRefresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requsetGetUserInfo();
    }

    @OnClick(R2.id.tv_login)
    public void gotoLogin() {
        ARouterManager.gotoLoginActivity(getActivity());
    }


    @OnClick(R2.id.ll_setting)
    public void gotoSetting() {
        ARouterManager.gotoSettingActivity(getActivity());
    }

    @OnClick(R2.id.iv_msg_center)
    public void gotoMsgCenter() {
        ARouterManager.gotoMsgCenterActivity(getActivity());
    }

    @OnClick(R2.id.ll_sign)
    public void gotoSign() {
        ARouterManager.gotoSignActivity(getActivity());
    }

    @OnClick(2131427577)
    public void gotoExchange() {
        // The order of checks matters: a user who needs to log in goes to login first, and only
        // then is realAuth read. It must equal the string "true" to reach exchange; otherwise a
        // snackbar asks for real-name verification and the real-name screen opens.
        UserInfoEntity userInfoEntity = KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null);
        if (MainUtil.isNeedLogin()) {
            ARouterManager.gotoLoginActivity(getActivity());
        } else if ("true".equals(userInfoEntity.getRealAuth())) {
            ARouterManager.gotoExchangeActivity(getActivity());
        } else {
            ArmsUtils.snackbarText("提现请先实名认证");
            ARouterManager.gotoEditRealNameActivity(getActivity());
        }
    }


    @OnClick(R2.id.ll_problem)
    public void gotoWebProblems() {
        // The FAQ page loads the problem URL from the start info cached under "qwdd_startinfo",
        // with the fixed title "常见问题".
        StartEntity startEntity = KVStorage.getDefault().getParcelable("qwdd_startinfo", StartEntity.class, null);
        ARouterManager.gotoWebviewActivity(getActivity(), "常见问题", startEntity.getProblem());
    }

    @OnClick({2131427578, 2131427588})
    public void gotoExchangeDetailList() {
        ARouterManager.gotoExchangeListActivity(getActivity());
    }

    @OnClick(R2.id.ll_feedback)
    public void gotoFeedback() {
        ARouterManager.gotoFeedbackActivity(getActivity());
    }

    @OnClick(2131427585)
    public void gotoInvite() {
        if (!MainUtil.isNeedLogin()) {
            // The invite screen opens with 0 as its extra argument; a user who isn't logged in
            // gets a prompt and the login screen instead.
            ARouterManager.gotoInviteActivity(getActivity(), 0);
        } else {
            ArmsUtils.snackbarText("请先登录");
            ARouterManager.gotoLoginActivity(getActivity());
        }
    }


    @OnClick({R2.id.ll_gold_balance, 2131427587})
    public void gotoGoldDetail() {
        ARouterManager.gotoGoldDetailActivity(getActivity());
    }

    @OnClick(R2.id.iv_copy)
    public void copyInviteCode() {
        // Copies the cached invite code only when no login is needed; otherwise the tap does
        // nothing and shows no message. The snackbar reports whether MainUtil.copy returned true.
        UserInfoEntity userInfoEntity = KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null);
        if (!MainUtil.isNeedLogin()) {
            boolean isSuccess = MainUtil.copy(getActivity(), userInfoEntity.getInviteCode());

            if (isSuccess) {
                ArmsUtils.snackbarText("复制成功");
            } else {
                ArmsUtils.snackbarText("复制失败");
            }
        }
    }

    /**
     * Both the avatar and the edit icon lead to the same editor, or to login when the user isn't
     * logged in.
     */
    @OnClick({R2.id.iv_avatar, R2.id.iv_edit})
    public void gotoEditUserinfo() {
        if (!MainUtil.isNeedLogin()) {
            ARouterManager.gotoEditUserinfoActivity(getActivity());
        } else {
            ARouterManager.gotoLoginActivity(getActivity());
        }
    }

    /**
     * Set only by getBanner on the GDT path and destroyed again in onDestroy.
     */
    private UnifiedBannerView bannerView;

    /**
     * Each call replaces the previous banner. The old view is removed from the container and
     * destroyed before a new one is made, so bannerView always holds the only attached banner.
     */
    private UnifiedBannerView getBanner() {
        if (bannerView != null) {
            express_container.removeView(bannerView);
            bannerView.destroy();
        }
        // Every listener callback is empty, so a failed or closed banner leaves the view in the
        // container unchanged.
        this.bannerView = new UnifiedBannerView(getActivity(), AccountUtil.getGDTAppId(), AccountUtil.getGDTBannerId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        express_container.addView(bannerView, getUnifiedBannerLayoutParams());
        return this.bannerView;
    }

    /**
     * Width is the screen width minus 40 dp, and height keeps a 6.4:1 ratio. Example: a 1080 px
     * screen where dip2px gives 120 px yields width 960 and height round(960 / 6.4) = 150.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        int width = screenSize.x - DensityUtil.dip2px(getActivity(), 40.0F);
        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4F));
    }

    /**
     * ------------- 头条广告 开始 -------------
     */

    private TTAdNative mTTAdNative;
    /**
     * Holds the first loaded express ad, so onDestroy can release it.
     */
    private TTNativeExpressAd mTTAd;

    //加载模板广告
    private void loadExpressAd(String codeId) {
        // Clears the container before the request so nothing old stays while loading; onError
        // clears it again.
        express_container.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(320f, 80f) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                express_container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the container empty and mTTAd unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // Stamped just before render so the render callbacks can log the elapsed
                // milliseconds.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * Only used to time rendering; 0 until an ad is loaded.
     */
    private long startTime = 0;

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // The logged number is milliseconds since render was called, for example 350 if
                // rendering failed 350 ms after the stamp.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // On success the rendered view replaces everything in the container, so exactly
                // one ad view is shown.
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                express_container.removeAllViews();
                express_container.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告（交互类型 4）设置下载监听
        if (ad.getInteractionType() != 4) {
            // Any other interaction type returns here, so it gets no download listener.
            return;
        }
        //下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Set once, on the first active-download callback, and never reset.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
    }

    /**
     * Starts false and becomes true on the first onDownloadActive.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Only one of the two ads is ever created per fragment, so at most one of these destroy calls
     * runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        //在不需要时调用广告的销毁函数
        if (mTTAd != null) {
            mTTAd.destroy();
        }

        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * These four WmVideoAdListener callbacks are empty, so video results passed through gotoWhere
     * change nothing on this page.
     */
    @Override
    public void onVideoError() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoComplete(TaskEntity item) {

    }
}
