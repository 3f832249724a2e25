/*
 * Drives the home screen: two lists filled from the server's position map, eight fixed task slots,
 * and an ad container. The presenter is asked for home info on first load, on pull-to-refresh and
 * after a task reward, and updateData, the view contract's entry for that data, refills the lists,
 * stores the task list and redraws the slots. Taps on list items, slots or the double-reward
 * button go through AdTypeRouterUtil with this fragment as the video listener, so a finished video
 * comes back to onVideoComplete. That method signs a finish request and hands it to a new
 * TaskPresenter, whose success callbacks show reward dialogs.
 */
package com.talnofen.main_qwdd.ui.main;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.adapter.MainRmhdListAdapter;
import com.talnofen.main_qwdd.adapter.MainWzjbListAdapter;
import com.talnofen.main_qwdd.helper.QddDialogHelper;
import com.talnofen.main_qwdd.model.entiy.MainInfoResponse;
import com.talnofen.main_qwdd.model.entiy.MainItemEntity;
import com.talnofen.main_qwdd.model.entiy.TaskCompleteEntity;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.model.entiy.ZjbItemEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.TaskFinishDialogFragment;
import com.talnofen.main_qwdd.ui.base.BaseImmersionMvpFragment;
import com.talnofen.main_qwdd.ui.task.TaskContract;
import com.talnofen.main_qwdd.ui.task.TaskPresenter;
import com.talnofen.main_qwdd.utils.AccountUtil;
import com.talnofen.main_qwdd.utils.AdTypeRouterUtil;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.talnofen.main_qwdd.widget.AdFrameLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.util.DensityUtil;
import com.support.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Route(path = "/com/haizhuan/main_qwdd//fragment/home_main")
public class HomeMainFragment extends BaseImmersionMvpFragment<HomeMainPresenter>
        implements HomeMainContract.View, OnRefreshListener, WmVideoAdListener , TaskContract.View, TaskFinishDialogFragment.BtnClickListener{
    /**
     * Fed the POPULAR list of each accepted response and shown as a single-column list.
     */
    private MainWzjbListAdapter mainWzjbListAdapter;
    /**
     * Fed the HOT list of each accepted response and shown as a two-column grid.
     */
    private MainRmhdListAdapter mainRmhdListAdapter;

    @BindView(R2.id.recycler_main_wzjb)
    RecyclerView recycler_main_wzjb;

    @BindView(R2.id.recycler_main_rmhd)
    RecyclerView recycler_main_rmhd;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Last task list received. It stays null until the first response with a position map arrives,
     * and each later one replaces it rather than merging. Both updateTaskSlots and the slot click
     * handlers read it.
     */
    private ArrayList<ZjbItemEntity> homeTaskList;

    @BindView(R2.id.express_container)
    AdFrameLayout express_container;

    // 头条广告
    private TTNativeExpressAd mTTAd;
    /**
     * Set just before render() so both render callbacks can log the elapsed milliseconds.
     */
    private long startTime = 0;
    private TTAdNative mTTAdNative;
    /**
     * Flips to true on the first download progress callback and is never reset.
     */
    private boolean mHasShowDownloadActive = false;

    // 广点通
    private UnifiedBannerView bannerView;

    @BindView(R2.id.ll_1)
    LinearLayout ll_1;
    @BindView(R2.id.ll_2)
    LinearLayout ll_2;
    @BindView(R2.id.ll_3)
    LinearLayout ll_3;
    @BindView(R2.id.ll_4)
    LinearLayout ll_4;
    @BindView(R2.id.ll_5)
    LinearLayout ll_5;
    @BindView(R2.id.ll_6)
    LinearLayout ll_6;
    @BindView(R2.id.ll_7)
    LinearLayout ll_7;
    @BindView(R2.id.ll_8)
    LinearLayout ll_8;

    /**
     * Index i holds ll_{i+1}, and tv_titles and tv_amounts use the same order, so one zero-based
     * slot index reaches a slot's container, title and amount together.
     */
    private LinearLayout[] linearLayouts;

    private TextView[] tv_titles;
    private TextView[] tv_amounts;

    @BindView(R2.id.tv_title_1)
    TextView tv_title_1;
    @BindView(R2.id.tv_amount_1)
    TextView tv_amount_1;

    @BindView(R2.id.tv_title_2)
    TextView tv_title_2;
    @BindView(R2.id.tv_amount_2)
    TextView tv_amount_2;

    @BindView(R2.id.tv_title_3)
    TextView tv_title_3;
    @BindView(R2.id.tv_amount_3)
    TextView tv_amount_3;

    @BindView(R2.id.tv_title_4)
    TextView tv_title_4;
    @BindView(R2.id.tv_amount_4)
    TextView tv_amount_4;

    @BindView(R2.id.tv_title_5)
    TextView tv_title_5;
    @BindView(R2.id.tv_amount_5)
    TextView tv_amount_5;

    @BindView(R2.id.tv_title_6)
    TextView tv_title_6;
    @BindView(R2.id.tv_amount_6)
    TextView tv_amount_6;

    @BindView(R2.id.tv_title_7)
    TextView tv_title_7;
    @BindView(R2.id.tv_amount_7)
    TextView tv_amount_7;

    @BindView(R2.id.tv_title_8)
    TextView tv_title_8;
    @BindView(R2.id.tv_amount_8)
    TextView tv_amount_8;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_main;
    }

    @Override
    protected HomeMainPresenter createPresenter() {
        return new HomeMainPresenter(this);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initView() {

        // Built here rather than at field declaration because a field initializer would run before
        // the bound fields are set and would fill the arrays with nulls.
        linearLayouts = new LinearLayout[]{
                ll_1, ll_2, ll_3, ll_4,
                ll_5, ll_6 ,ll_7 ,  ll_8,
        };
        tv_titles = new TextView[]{
                tv_title_1,
                tv_title_2,
                tv_title_3,
                tv_title_4,
                tv_title_5,
                tv_title_6,
                tv_title_7,
                tv_title_8,
        };
        tv_amounts = new TextView[]{
                tv_amount_1,
                tv_amount_2,
                tv_amount_3,
                tv_amount_4,
                tv_amount_5,
                tv_amount_6,
                tv_amount_7,
                tv_amount_8,
        };
        // A slot starts every task whose position equals its index plus one. The list is read at
        // click time, so the latest refresh decides what runs; before the first one a tap does
        // nothing.
        for (int i = 0; i < linearLayouts.length; i++) {

            // Copied into a final local so each anonymous listener captures its own index instead
            // of the changing loop variable.
            final int slotIndex = i;
            linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == homeTaskList){
                        return;
                    }
                    for (int j = 0; j < homeTaskList.size(); j++){
                        if (slotIndex == homeTaskList.get(j).getPosition() - 1){
                            gotoTask(homeTaskList.get(j));
                        }
                    }

                }
            });

        }
        refreshLayout.setOnRefreshListener(this);
        mainWzjbListAdapter = new MainWzjbListAdapter(getContext());
        recycler_main_wzjb.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_main_wzjb.setAdapter(mainWzjbListAdapter);

        // Only a tap on the child with id img routes anywhere. The item becomes a TaskEntity with
        // an empty string in the fourth argument, where gotoTask passes the entity id. The
        // fragment is passed as listener so a finished video returns to onVideoComplete.
        mainWzjbListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MainItemEntity itemEntity = (MainItemEntity) adapter.getItem(position);

            if (itemEntity != null && view.getId() == R.id.img){
                AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity(itemEntity.getTitle(), itemEntity.getDataSrc(), itemEntity.getDataId(), "", "home"), this);
            }
        });

        mainRmhdListAdapter = new MainRmhdListAdapter(getContext());
        // Two columns, so hot items are laid out in pairs.
        recycler_main_rmhd.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler_main_rmhd.setAdapter(mainRmhdListAdapter);

        // Same routing as the popular list: only the img child reacts.
        mainRmhdListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MainItemEntity itemEntity = (MainItemEntity) adapter.getItem(position);

            if (itemEntity != null && view.getId() == R.id.img){
                AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity(itemEntity.getTitle(), itemEntity.getDataSrc(), itemEntity.getDataId(), "", "home"), this);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // First load of home info, using the same request as pull-to-refresh and the post-reward
        // reload.
        mPresenter.requsetGetHomeMainInfo();

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void updateData(MainInfoResponse mainInfoResponse) {

        // A null response, or one with no position map, changes nothing: the old lists, task list
        // and slots stay as they were.
        if (mainInfoResponse != null && null != mainInfoResponse.getPositionMap()){
            mainWzjbListAdapter.setNewData(mainInfoResponse.getPositionMap().getPOPULAR());

            mainRmhdListAdapter.setNewData(mainInfoResponse.getPositionMap().getHOT());

            // Stored before updateTaskSlots because that method reads the field. If this is null,
            // the slot update and every later slot tap do nothing.
            homeTaskList = mainInfoResponse.getHomeTaskList();
            updateTaskSlots();
        }

    }
    @Override
    public void finishGetListData() {
        // Stops the pull-to-refresh indicator that onRefresh's request was started under.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh issues the same home info request as the first load.
        mPresenter.requsetGetHomeMainInfo();
    }

    /**
     * 视频看完的回调
     *
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onVideoComplete(TaskEntity bean) {
        // The nonce, task id, timestamp and upstream page are all set before signing, because
        // getObjectToMap reads the body's fields; a field set after the signature would not be
        // part of the signed string.
        RequestTaskFinishBody body = new RequestTaskFinishBody();
        body.setNonce(UUID.randomUUID().toString());
        body.setTaskId(bean.getTaskId());
        body.setTimestamp(String.valueOf(System.currentTimeMillis()));
        body.setUpstreamPage(bean.getUpstreamPage());
        String signatureStr = "";
        try {
            // The signature is built in three steps: the body's fields become a map, the map
            // becomes a source string, and that string is signed. If reading the fields throws
            // IllegalAccessException, the trace is printed and the body is sent with no signature
            // set.
            signatureStr = SignatureUtil.getSignatureString(SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(body)));
            body.setSignature(signatureStr);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // btnClick sets dataId to "double", so a finished re-watch takes the doubled-reward
        // request. Every other task is posted as finished with the flag true.
        if ("double".equals(bean.getDataId())){
            // A fresh TaskPresenter is created per call, with this fragment as its
            // TaskContract.View.
            new TaskPresenter(this).requsetDouble(body);
        }else {
            new TaskPresenter(this).requsetPostFinishTask1(body, true);
        }

    }
    @Override
    public void task1Success() {

    }

    @Override
    public void task2Success(TaskCompleteEntity entity, RequestTaskFinishBody body) {

        // doubleReward is compared as the string "true", not a boolean. In that case the dialog
        // also gets the request body and this fragment as BtnClickListener, so its button can
        // start the re-watch through btnClick.
        if ("true".equals(entity.getDoubleReward())){
            QddDialogHelper.taskFinishDialog(getActivity(), "from_sign", entity.getRewardYuan(), body, this);
        }else {
            QddDialogHelper.taskFinishDialog(getActivity(), "from_normal", entity.getRewardYuan());
        }

        // Reloads home info so the slots reflect the server's task states after the reward.
        mPresenter.requsetGetHomeMainInfo();
    }

    @Override
    public void doubleReward(TaskCompleteEntity entity) {

        // Last step of the double flow: the task2Success dialog, then the btnClick video, then the
        // "double" branch of onVideoComplete, and finally this dialog with the doubled amount.
        QddDialogHelper.taskFinishDialog(getActivity(), "from_sign_double", entity.getRewardYuan());

    }

    /**
     * Removes and destroys any previous banner first, so express_container holds at most one
     * banner from this method. All listener callbacks are empty.
     */
    private UnifiedBannerView getBanner() {
        if (bannerView != null) {
            express_container.removeView(bannerView);
            bannerView.destroy();
        }

        bannerView = new UnifiedBannerView(getActivity(), AccountUtil.getGDTAppId(), AccountUtil.getGDTBannerId(),
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError error) {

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
        return bannerView;
    }

    /**
     * Width is the screen width minus DensityUtil.dip2px(activity, 40), and height is width / 6.4
     * rounded. For example, if a 1080-pixel screen gives 120 for the margin, the width is 960 and
     * the height is round(150.0) = 150.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        int width = screenSize.x - DensityUtil.dip2px(getActivity(),  40);

        return new FrameLayout.LayoutParams(width, Math.round(width / 6.4F));
    }


    /**
     * Requests one express banner of 320 by 80 dp. On error the container is cleared again. A null
     * or empty result returns early, leaving the container empty from the earlier clear.
     */
    private void loadExpressAd(String codeId) {
        //step1:在首次加载广告时，移除所有的child views
        express_container.removeAllViews();
        //step2:创建TT_AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //模版广告需要设置期望个性化模版广告的大小,单位dp
                .setExpressViewAcceptedSize(320, 80)
                .setImageAcceptedSize(640, 320)
                .build();
        //step3:请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                //当广告加载失败时，移除所有的child views
                express_container.removeAllViews();
            }

            //当广告加载到数据
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept. Its interaction listener is bound before render() is
                // called so the render callbacks are caught.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // 调用render方法进行渲染，调用该方法后会回调onRenderSuccess&onRenderFail方法
                mTTAd.render();
            }
        });
    }

    /**
     * Render success swaps whatever the container holds for the rendered view; render failure only
     * logs the elapsed time.
     */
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
                // Milliseconds since startTime, logged at error level.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                express_container.removeAllViews();
                express_container.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 仅下载类广告(交互类型 4)继续设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // Only the first progress callback changes the flag; later ones leave it true.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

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

    @Override
    public void onDestroy() {
        // Releases the express ad and the banner if either was ever created.
        super.onDestroy();
        //释放资源
        if (null != mTTAd) {
            mTTAd.destroy();
        }
        if ( null != bannerView){
            bannerView.destroy();
        }
    }


    @Override
    public void onAdClose() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoError() {

    }

    /**
     * Positions are 1-based and must be 1 to 8, or the array index throws. Only positions present
     * in the list are touched: status COMPLETE hides the slot, and any other status shows it with
     * the title and reward text. Example: {position 3, COMPLETE} hides ll_3; {position 1, other
     * status, reward 0.5} shows ll_1 with "0.5". A slot absent from the list keeps its last state.
     */
    private void updateTaskSlots(){

        if (null == homeTaskList){
            return;
        }

        for (int i = 0; i < homeTaskList.size(); i++){

            ZjbItemEntity itemEntity = homeTaskList.get(i);

            if ("COMPLETE".equals(itemEntity.getStatus())){
                linearLayouts[itemEntity.getPosition() -1].setVisibility(View.GONE);
            }else {
                linearLayouts[itemEntity.getPosition() -1].setVisibility(View.VISIBLE);
                tv_titles[itemEntity.getPosition() -1].setText(itemEntity.getTitle());
                // The reward is turned into text by concatenating it with an empty string.
                tv_amounts[itemEntity.getPosition() -1].setText(itemEntity.getRewardGoldCoinYuan() + "");
            }

        }

    }

    /**
     * Passes entity.getId() in the fourth argument. btnClick puts the finished body's task id in
     * the same place, and the list handlers put an empty string there.
     */
    public void gotoTask(ZjbItemEntity entity){
        AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity(entity.getTitle(), entity.getDataSrc(), entity.getDataId(), entity.getId(), "home"), this);
    }


    @Override
    public void btnClick(View v, RequestTaskFinishBody body) {

        // Starts the re-watch: a VIDEO task with dataId "double" and the earlier body's task id,
        // so onVideoComplete takes the doubled-reward branch.
        AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity("看视频翻倍", "VIDEO", "double",body.getTaskId(), "home"), this);

    }
}
