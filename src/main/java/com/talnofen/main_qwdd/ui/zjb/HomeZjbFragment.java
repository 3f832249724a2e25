/*
 * Shows a refreshable list of task rows under a header and turns taps on a row's button into task
 * actions. Each resume, pull-to-refresh or task success asks HomeZjbPresenter to reload. The
 * presenter pushes the result into updateData and calls finishGetListData when the load ends,
 * which stops the spinner. A WAIT row routes the user to its task, and an UNCLAIMED row posts a
 * signed finish request through a new TaskPresenter whose view is this fragment. When double
 * reward is offered, the flow runs from the dialog to btnClick, then a video, then
 * onVideoComplete, which sends the double request.
 */
package com.talnofen.main_qwdd.ui.zjb;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.adapter.ZjbListAdapter;
import com.talnofen.main_qwdd.helper.QddDialogHelper;
import com.talnofen.main_qwdd.model.entiy.TaskCompleteEntity;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.model.entiy.ZjbInfoResponse;
import com.talnofen.main_qwdd.model.entiy.ZjbItemEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.TaskFinishDialogFragment;
import com.talnofen.main_qwdd.ui.base.BaseImmersionMvpFragment;
import com.talnofen.main_qwdd.ui.task.TaskContract;
import com.talnofen.main_qwdd.ui.task.TaskPresenter;
import com.talnofen.main_qwdd.utils.AdTypeRouterUtil;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.talnofen.main_qwdd.widget.ZjbHeaderView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.mvp.di.component.AppComponent;

import java.util.Map;
import java.util.UUID;

@Route(path = "/com/haizhuan/main_qwdd//fragment/home_zjb")
public class HomeZjbFragment extends BaseImmersionMvpFragment<HomeZjbPresenter> implements HomeZjbContract.View, TaskContract.View
        , OnRefreshListener, WmVideoAdListener, TaskFinishDialogFragment.BtnClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_zjb)
    RecyclerView recyclerZjb;

    /**
     * Holds the task rows; the header view is attached to it as an adapter header, so it scrolls
     * with the rows.
     */
    private ZjbListAdapter zjbListAdapter;
    private ZjbHeaderView zjbHeaderView;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_zjb;
    }

    @Override
    protected HomeZjbPresenter createPresenter() {
        return new HomeZjbPresenter(this);
    }

    /**
     * Builds the list, the refresh listener and the row-button handler before any data arrives;
     * the header is attached last.
     */
    @Override
    protected void initView() {
        zjbListAdapter = new ZjbListAdapter(getContext());
        recyclerZjb.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerZjb.setAdapter(zjbListAdapter);
        refreshLayout.setOnRefreshListener(this);
        zjbListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position with no data item, and such a tap is
                // ignored.
                ZjbItemEntity item = (ZjbItemEntity) adapter.getItem(position);
                if (null == item) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_btn:
                        // The row's status picks the action; any status other than WAIT or
                        // UNCLAIMED does nothing.
                        switch (item.getStatus()) {
                            case "WAIT":
                                // The task is opened with this fragment as the video listener, so
                                // a finished video comes back to onVideoComplete with this row's
                                // task id and upstream page "home".
                                AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity(item.getTitle(),
                                        item.getDataSrc(), item.getDataId(), item.getId(), "home"), HomeZjbFragment.this);
                                if (item.getDataSrc().equals("INTERACTIVE")) {
                                    // For INTERACTIVE tasks a finish request is posted 3000 ms
                                    // after routing; the Handler is created on the click thread,
                                    // so the Runnable runs there too.
                                    new Handler().postDelayed(new Runnable() {
                                        @RequiresApi(api = Build.VERSION_CODES.N)
                                        @Override
                                        public void run() {
                                            // The body is built inside the Runnable, so its nonce
                                            // and timestamp are taken when the request is sent,
                                            // not at the tap.
                                            RequestTaskFinishBody body = new RequestTaskFinishBody();
                                            body.setNonce(UUID.randomUUID().toString());
                                            body.setTaskId(item.getId());
                                            body.setTimestamp(String.valueOf(System.currentTimeMillis()));
                                            body.setUpstreamPage("home");

                                            try {
                                                // The signature is computed last, from a map of the
                                                // body's fields as set so far, so any field it must
                                                // cover has to be set before this call. On
                                                // IllegalAccessException the trace is printed and
                                                // the request still goes out.
                                                body.setSignature(SignatureUtil.getSignatureString(
                                                        SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(body))));
                                            } catch (IllegalAccessException e) {
                                                e.printStackTrace();
                                            }

                                            // A new TaskPresenter is made for each request, with
                                            // this fragment as its view.
                                            new TaskPresenter(HomeZjbFragment.this).requsetPostFinishTask1(body, false);
                                        }
                                    }, 3000);

                                }
                                break;
                            case "UNCLAIMED":
                                // UNCLAIMED claims at once: the same kind of body is built and
                                // sent with requsetPostFinishTask2.
                                RequestTaskFinishBody body = new RequestTaskFinishBody();
                                body.setNonce(UUID.randomUUID().toString());
                                body.setTaskId(item.getId());
                                body.setTimestamp(String.valueOf(System.currentTimeMillis()));
                                body.setUpstreamPage("home");

                                try {
                                    Map<String, Object> signMap = SignatureUtil.getObjectToMap(body);
                                    // Unlike the other paths, which carry @RequiresApi, this one
                                    // checks the level at run time and signs only on Android N
                                    // (API 24) and above.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        body.setSignature(SignatureUtil.getSignatureString(SignatureUtil.getSignOrignalStr(signMap)));
                                    }
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                new TaskPresenter(HomeZjbFragment.this).requsetPostFinishTask2(body);
                                break;
                        }
                        break;
                }
            }
        });
        // Inflated against recyclerZjb with attach set to false, so it gets the list's layout
        // params while the adapter places it.
        zjbHeaderView = (ZjbHeaderView) LayoutInflater.from(getActivity())
                .inflate(R.layout.headerview_zjb, recyclerZjb, false);
        zjbListAdapter.addHeaderView(zjbHeaderView);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a routed task refetches the list.
        mPresenter.requsetGetHomeZjbInfo();
    }

    @Override
    public void updateData(ZjbInfoResponse response) {
        // A null response keeps the current rows and header and only sets the empty view.
        if (response == null) {
            zjbListAdapter.setEmptyView(getEmptyOrErrorView());
            return;
        }
        // An empty or missing list clears the rows, shows the empty view and leaves the header as
        // it was.
        if (response.getItemList() == null || response.getItemList().size() == 0) {
            zjbListAdapter.setEmptyView(getEmptyOrErrorView());
        } else {
            // The header is refreshed only when there are rows; for example, a response with 3
            // items updates the header and shows 3 rows.
            zjbHeaderView.setData(response);
        }
        zjbListAdapter.setNewData(response.getItemList());
    }

    @Override
    public void finishGetListData() {
        // Called from the presenter's doFinally, so the spinner stops whether the load succeeds or
        // fails.
        refreshLayout.finishRefresh();
    }

    @Override
    public void task1Success() {
        // A finished task changes its row, so the list is reloaded.
        mPresenter.requsetGetHomeZjbInfo();
    }

    @Override
    public void task2Success(TaskCompleteEntity taskCompleteEntity, RequestTaskFinishBody body) {
        mPresenter.requsetGetHomeZjbInfo();
        // doubleReward is compared as the string "true", so null or any other value shows the
        // normal dialog. Only the double case passes the body and this fragment as listener, so
        // btnClick can receive that body.
        if ("true".equals(taskCompleteEntity.getDoubleReward())) {
            QddDialogHelper.taskFinishDialog(getActivity(), "from_sign", taskCompleteEntity.getRewardYuan(), body, HomeZjbFragment.this);
        } else {
            QddDialogHelper.taskFinishDialog(getActivity(), "from_normal", taskCompleteEntity.getRewardYuan());
        }

    }

    @Override
    public void doubleReward(TaskCompleteEntity taskCompleteEntity) {
        // Last step of the double-reward flow, reached after requsetDouble in onVideoComplete.
        QddDialogHelper.taskFinishDialog(getActivity(), "from_sign_double", taskCompleteEntity.getRewardYuan());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh runs the same load; finishGetListData then ends the spinner.
        mPresenter.requsetGetHomeZjbInfo();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onVideoComplete(TaskEntity entity) {
        // The task id and upstream page come from the TaskEntity built in the WAIT case or in
        // btnClick.
        RequestTaskFinishBody body = new RequestTaskFinishBody();
        body.setNonce(UUID.randomUUID().toString());
        body.setTaskId(entity.getTaskId());
        body.setTimestamp(String.valueOf(System.currentTimeMillis()));
        body.setUpstreamPage(entity.getUpstreamPage());

        try {
            body.setSignature(SignatureUtil.getSignatureString(
                    SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(body))));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // btnClick tags its entity with dataId "double", so a video started from the reward dialog
        // asks for the doubled reward. Any other video finishes its task normally.
        if ("double".equals(entity.getDataId())) {
            new TaskPresenter(this).requsetDouble(body);
        } else {
            new TaskPresenter(this).requsetPostFinishTask1(body, false);
        }
    }

    /**
     * Skip, error and close are ignored: no request is sent and the list stays as it is.
     */
    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK posts a finish request, for the fixed task id below;
        // any other result goes only to super.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            RequestTaskFinishBody body = new RequestTaskFinishBody();
            body.setNonce(UUID.randomUUID().toString());
            body.setTaskId("1205374733555097605");
            body.setTimestamp(String.valueOf(System.currentTimeMillis()));
            body.setUpstreamPage("home");

            try {
                body.setSignature(SignatureUtil.getSignatureString(
                        SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(body))));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            new TaskPresenter(this).requsetPostFinishTask1(body, false);
        }
    }

    @Override
    public void btnClick(View view, RequestTaskFinishBody body) {
        // Starts a VIDEO task with dataId "double" and the task id from the original finish body,
        // which onVideoComplete recognises.
        AdTypeRouterUtil.gotoWhere(getActivity(), new TaskEntity("看视频翻倍",
                "VIDEO", "double", body.getTaskId(), "home"), HomeZjbFragment.this);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent component) {

    }

}
