/*
 * Daily check-in screen that loads sign-in state from SignPresenter on every resume and
 * pull-to-refresh, and shows it as a seven-column day grid plus a task list. The check-in button
 * posts a check-in only while allowedSign, taken from the latest response, is true. A successful
 * check-in opens a reward dialog whose button starts a video tagged "double"; when that video
 * completes, onVideoComplete posts the doubled check-in. Task rows either launch their task
 * through AdTypeRouterUtil or claim its reward. Each task-finish request is a signed body sent
 * through a new TaskPresenter, whose success callbacks reload the sign-in data.
 */
package com.talnofen.main_qwdd.ui.signeveryday;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.adapter.SignInfoListAdapter;
import com.talnofen.main_qwdd.adapter.ZjbListAdapter;
import com.talnofen.main_qwdd.helper.QddDialogHelper;
import com.talnofen.main_qwdd.model.entiy.SignInfoResponse;
import com.talnofen.main_qwdd.model.entiy.SignItemEntity;
import com.talnofen.main_qwdd.model.entiy.SignSuccessInfoResponse;
import com.talnofen.main_qwdd.model.entiy.TaskCompleteEntity;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.model.entiy.ZjbItemEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.TaskFinishDialogFragment;
import com.talnofen.main_qwdd.ui.task.TaskContract;
import com.talnofen.main_qwdd.ui.task.TaskPresenter;
import com.talnofen.main_qwdd.utils.AdTypeRouterUtil;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;
import com.support.mvp.utils.ArmsUtils;

import java.util.Map;
import java.util.UUID;

/**
 * Registered under this ARouter path so the screen can be opened by path.
 */
@Route(path = "/main/activity/sign")
public class SignActivity extends BaseMvpActivity<SignPresenter> implements SignContract.View,
        OnRefreshListener, WmVideoAdListener, TaskFinishDialogFragment.BtnClickListener, TaskContract.View {

    @BindView(R2.id.recycler_sign)
    RecyclerView recycler_sign;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.tv_totalsigndays)
    TextView tv_totalsigndays;

    @BindView(R2.id.tv_sign)
    TextView tv_sign;

    @BindView(R2.id.recycler_zjb)
    RecyclerView recyclerZjb;


    private SignInfoListAdapter signInfoListAdapter;
    private ZjbListAdapter zjbListAdapter;
    /**
     * Starts as true, so a tap before the first response arrives still posts a check-in.
     * updateData overwrites it on every load.
     */
    private boolean allowedSign = true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sign;
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this);
    }


    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setTitle("每日签到");

        signInfoListAdapter = new SignInfoListAdapter(this);

        // Seven columns, so day entries wrap every seven; for example, 10 entries fill one full
        // row and three cells of the next.
        recycler_sign.setLayoutManager(new GridLayoutManager(this, 7));
        recycler_sign.setAdapter(signInfoListAdapter);
        refreshLayout.setOnRefreshListener(this);
        signInfoListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SignItemEntity entity = (SignItemEntity) adapter.getItem(position);
        });

        zjbListAdapter = new ZjbListAdapter(this);
        recyclerZjb.setLayoutManager(new LinearLayoutManager(this));
        recyclerZjb.setAdapter(zjbListAdapter);
        // Only taps on a row's tv_btn do anything. Status "WAIT" starts the task and "UNCLAIMED"
        // claims it; any other status, or a null item, does nothing.
        zjbListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ZjbItemEntity entity = (ZjbItemEntity) adapter.getItem(position);
            if (entity != null && view.getId() == R.id.tv_btn) {
                switch (entity.getStatus()) {
                    case "WAIT":
                        // This activity is passed as the WmVideoAdListener, so video tasks report
                        // back through onVideoComplete, and "home" becomes the task's upstream
                        // page.
                        AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity(entity.getTitle(), entity.getDataSrc(), entity.getDataId(), entity.getId(), "home"), this);

                        // For "INTERACTIVE" tasks, completion is reported a fixed 3000 ms after
                        // the task is launched, without waiting for any result from it.
                        if (entity.getDataSrc().equals("INTERACTIVE")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.N)
                                public void run() {
                                    RequestTaskFinishBody requestFinishTaskBean = new RequestTaskFinishBody();
                                    // Each finish request carries a random UUID nonce and a
                                    // millisecond timestamp. The body is turned into a field map,
                                    // getSignOrignalStr builds a string from that map, and the
                                    // signature of that string is stored on the same body.
                                    requestFinishTaskBean.setNonce(UUID.randomUUID().toString());
                                    requestFinishTaskBean.setTaskId(entity.getId());
                                    requestFinishTaskBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
                                    requestFinishTaskBean.setUpstreamPage("home");
                                    try {
                                        String signOrignalStr = SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(requestFinishTaskBean));
                                        requestFinishTaskBean.setSignature(SignatureUtil.getSignatureString(signOrignalStr));
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                    // Success is reported back to this activity's task1Success,
                                    // which reloads the sign-in data.
                                    new TaskPresenter(SignActivity.this).requsetPostFinishTask1(requestFinishTaskBean, false);
                                }
                            }, 3000);
                        }
                        break;
                    case "UNCLAIMED":
                        // A claim builds the same kind of signed body but sends it through
                        // requsetPostFinishTask2; its success reaches task2Success, which shows
                        // the reward dialog.
                        RequestTaskFinishBody requestFinishTaskBean = new RequestTaskFinishBody();
                        requestFinishTaskBean.setNonce(UUID.randomUUID().toString());
                        requestFinishTaskBean.setTaskId(entity.getId());
                        requestFinishTaskBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
                        requestFinishTaskBean.setUpstreamPage("home");
                        try {
                            Map<String, Object> objectToMap = SignatureUtil.getObjectToMap(requestFinishTaskBean);
                            // The signature is computed only on API level N and above. On older
                            // devices the body is sent without one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                requestFinishTaskBean.setSignature(SignatureUtil.getSignatureString(SignatureUtil.getSignOrignalStr(objectToMap)));
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        new TaskPresenter(this).requsetPostFinishTask2(requestFinishTaskBean);
                        break;

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up any state that changed while another screen was in
        // front.
        mPresenter.requsetSignInfo();
    }

    @Override
    public void updateData(SignInfoResponse data) {
        // A null response leaves the button and both lists as they were.
        if (data != null) {
            allowedSign = data.isAllowedSign();

            // The server's allowedSign decides both the label and whether the button is enabled. A
            // disabled button receives no clicks, so requestSign is not called from it.
            if (allowedSign) {
                tv_sign.setText("我要签到");
                tv_sign.setEnabled(true);
                tv_sign.setBackgroundResource(R.drawable.sign_btn_bg);
            } else {
                tv_sign.setText("今日已签到");
                tv_sign.setEnabled(false);
                tv_sign.setBackgroundResource(R.drawable.hdz_item_btn_bg_unable);
            }

            tv_totalsigndays.setText(data.getTotalSignDays());
            // setNewData replaces each adapter's list as a whole instead of appending to it.
            signInfoListAdapter.setNewData(data.getContinuousDaysDetailList());
            zjbListAdapter.setNewData(data.getTaskItemList());
        }
    }

    @Override
    public void finishGetListData() {
        // Called when a load ends, and stops the pull-to-refresh spinner.
        refreshLayout.finishRefresh();
    }

    @Override
    public void signSucess(SignSuccessInfoResponse data) {
        // Reloads the data, then opens a reward dialog with this activity as its BtnClickListener,
        // so the dialog's button leads to btnClick and the double-reward video.
        mPresenter.requsetSignInfo();
        QddDialogHelper.taskFinishDialog(SignActivity.this, "from_sign", data.getRewardGoldCoinYuan(), null, this);
    }

    @Override
    public void signDoubleSucess(SignSuccessInfoResponse data) {
        mPresenter.requsetSignInfo();
        // This dialog uses the overload without a listener, so btnClick is not wired to it.
        QddDialogHelper.taskFinishDialog(SignActivity.this, "from_sign_double", data.getRewardGoldCoinYuan());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Loads the same data as onResume; finishGetListData then ends the refresh.
        mPresenter.requsetSignInfo();
    }

    @OnClick({R2.id.tv_sign})
    public void requestSign() {
        if (allowedSign) {
            mPresenter.requsetPostSign();
        } else {
            ArmsUtils.snackbarText("今日已签到");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onVideoComplete(TaskEntity taskEntity) {
        // The dataId "double" marks the video started from btnClick and leads to a doubled
        // check-in. Any other dataId is a task video, whose completion is reported with a signed
        // finish request.
        if (taskEntity.getDataId().equals("double")) {
            mPresenter.requsetPostSignDouble();
        } else {
            //验证任务
            final RequestTaskFinishBody requestFinishTaskBean = new RequestTaskFinishBody();
            requestFinishTaskBean.setNonce(UUID.randomUUID().toString());
            requestFinishTaskBean.setTaskId(taskEntity.getTaskId());
            requestFinishTaskBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
            // Unlike the list handlers, this takes the upstream page from the completed task
            // entity.
            requestFinishTaskBean.setUpstreamPage(taskEntity.getUpstreamPage());
            try {
                String signOrignalStr = SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(requestFinishTaskBean));
                requestFinishTaskBean.setSignature(SignatureUtil.getSignatureString(signOrignalStr));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            new TaskPresenter(SignActivity.this).requsetPostFinishTask1(requestFinishTaskBean, false);

        }
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void btnClick(View view, RequestTaskFinishBody requestFinishTaskBean) {
        // Starts a "VIDEO" task whose dataId "double" is how onVideoComplete recognises the
        // double-reward case. The request body passed in is not used.
        AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity("", "VIDEO", "double", "", "home"), this);
    }

    @Override
    public void task1Success() {
        // Refreshes the button and lists after a finish request sent through
        // requsetPostFinishTask1 succeeds.
        mPresenter.requsetSignInfo();
    }

    @Override
    public void task2Success(TaskCompleteEntity data, RequestTaskFinishBody taskFinishBean) {
        // After a claim succeeds, reloads the data and shows the reward amount from the response.
        mPresenter.requsetSignInfo();
        QddDialogHelper.taskFinishDialog(SignActivity.this, "from_normal", data.getRewardYuan());
    }

    @Override
    public void doubleReward(TaskCompleteEntity data) {

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK reports a finish, using a fixed task id and the
        // "home" page. Any other result only reaches the superclass.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            //外部跳转返回，传taskid
            final RequestTaskFinishBody requestFinishTaskBean = new RequestTaskFinishBody();
            requestFinishTaskBean.setNonce(UUID.randomUUID().toString());
            requestFinishTaskBean.setTaskId("1205374733555097605");
            requestFinishTaskBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
            requestFinishTaskBean.setUpstreamPage("home");
            try {
                String signOrignalStr = SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(requestFinishTaskBean));
                requestFinishTaskBean.setSignature(SignatureUtil.getSignatureString(signOrignalStr));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            new TaskPresenter(SignActivity.this).requsetPostFinishTask1(requestFinishTaskBean, false);
        }
    }

    @Override
    public Activity getActivity() {
        return SignActivity.this;
    }

}
