/*
 * Lists the pet tasks for one task code and lets the user start or claim each one. Each onResume
 * and pull-down asks PetPresenter for the task info. updateData stamps every item with the code
 * and button text before showing it. Tapping a WAIT item routes to the task; interactive tasks and
 * completed videos then post a signed completion through ActivityEarnTaskPresenter's first finish
 * call. Tapping an UNCLAIMED item posts through the second call. Either success reloads the list,
 * and isNeedDialog decides whether that reload shows the finish dialog.
 */
package com.talnofen.main_qwdd.ui.pet;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.adapter.PetTaskListAdapter;
import com.talnofen.main_qwdd.helper.QddDialogHelper;
import com.talnofen.main_qwdd.model.entiy.PetItemEntity;
import com.talnofen.main_qwdd.model.entiy.PetTaskInfoResponse;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.task.ActivityEarnTaskContract;
import com.talnofen.main_qwdd.ui.task.ActivityEarnTaskPresenter;
import com.talnofen.main_qwdd.utils.AdTypeRouterUtil;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;

import java.util.Map;
import java.util.UUID;

@Route(path = "/main/activity/pet")
public class PetActivity extends BaseMvpActivity<PetPresenter> implements PetContract.View, OnRefreshListener, WmVideoAdListener,
        ActivityEarnTaskContract.View {

    /**
     * Both fields are set by ARouter inject at the top of initView from the route's extras. They
     * are not private, so the injector can assign them directly.
     */
    @Autowired(name = "task_code")
    String taskCode;//任务code

    @Autowired(name = "task_title")
    String taskTitle;//任务标题

    @BindView(R.id.recycler_pet_task)
    RecyclerView recycler_pet_task;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private PetTaskListAdapter petTaskListAdapter;
    /**
     * Set true only when a claim is posted, so the next updateData shows the finish dialog once.
     * onResume, onRefresh and starting a WAIT task clear it, so ordinary reloads show no dialog.
     */
    private boolean isNeedDialog;

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pet;
    }

    @Override
    protected PetPresenter createPresenter() {
        return new PetPresenter(this);
    }

    @Override
    protected void initView() {
        // Must run before setTitle, which reads the taskTitle this call fills in.
        ARouter.getInstance().inject(this);
        setTitle(taskTitle);
        petTaskListAdapter = new PetTaskListAdapter(this);
        recycler_pet_task.setLayoutManager(new LinearLayoutManager(this));
        recycler_pet_task.setAdapter(petTaskListAdapter);
        recycler_pet_task.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshLayout.setOnRefreshListener(this);

        petTaskListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PetItemEntity item = (PetItemEntity) adapter.getItem(position);
            if (item != null) {
                // Only the tv_btn child reacts. The switch has no default, so any status other
                // than WAIT or UNCLAIMED does nothing.
                if (view.getId() == R.id.tv_btn) {
                    switch (item.getStatus()) {
                        case "WAIT":
                            isNeedDialog = false;
                            // The last argument is the literal "unknow", the same value the
                            // UNCLAIMED branch sends as its upstream page.
                            TaskEntity taskEntity = new TaskEntity(item.getTitle(), item.getType(), item.getUrl(), item.getId(), "unknow");
                            taskEntity.setTaskCode(taskCode);
                            // Passing this as the listener lets a video task report back through
                            // onVideoComplete and the other WmVideoAdListener methods.
                            AdTypeRouterUtil.gotoWhere(getActivity(), taskEntity, this);
                            // For INTERACTIVE tasks, completion is not awaited from a callback.
                            // The request is posted 3000 ms after routing, whatever the user did
                            // in the meantime.
                            if(item.getType().equals("INTERACTIVE")){
                                new Handler().postDelayed(new Runnable() {
                                    @RequiresApi(api = Build.VERSION_CODES.N)
                                    @Override
                                    public void run() {
                                        //发送任务完成接口
                                        RequestTaskFinishBody requestTaskFinishBody = new RequestTaskFinishBody();
                                        // Nonce and timestamp make each body distinct. They are
                                        // set before the field map is built, so the signature
                                        // covers them.
                                        requestTaskFinishBody.setNonce(UUID.randomUUID().toString());
                                        requestTaskFinishBody.setTaskId(taskEntity.getTaskId());
                                        requestTaskFinishBody.setTimestamp(String.valueOf(System.currentTimeMillis()));
                                        requestTaskFinishBody.setUpstreamPage(taskEntity.getUpstreamPage());
                                        requestTaskFinishBody.setCode(taskCode);
                                        try {
                                            // The body's fields become a map, the map becomes one
                                            // source string, and that string is signed. The
                                            // signature is set after the map is built, so its own
                                            // value is not part of the signed input.
                                            Map<String, Object> datasMap = SignatureUtil.getObjectToMap(requestTaskFinishBody);
                                            requestTaskFinishBody.setSignature(SignatureUtil.getSignatureString(SignatureUtil.getSignOrignalStr(datasMap)));
                                        } catch (IllegalAccessException e) {
                                            // If reading the fields fails, the body is still
                                            // posted, without a signature.
                                            e.printStackTrace();
                                        }

                                        // A new presenter is built for each request, with this
                                        // activity as its View; task1Success here then reloads the
                                        // list.
                                        new ActivityEarnTaskPresenter(PetActivity.this).requsetPostFinishTask1(requestTaskFinishBody);
                                    }
                                },3000);
                            }
                            break;
                        case "UNCLAIMED":
                            // Marks that the reload after this claim should end with the finish
                            // dialog.
                            isNeedDialog = true;
                            //领取奖励
                            //发送任务完成接口
                            RequestTaskFinishBody requestTaskFinishBody = new RequestTaskFinishBody();
                            requestTaskFinishBody.setNonce(UUID.randomUUID().toString());
                            requestTaskFinishBody.setTaskId(item.getId());
                            requestTaskFinishBody.setTimestamp(String.valueOf(System.currentTimeMillis()));
                            requestTaskFinishBody.setUpstreamPage("unknow");
                            requestTaskFinishBody.setCode(taskCode);
                            try {
                                Map<String, Object> datasMap = SignatureUtil.getObjectToMap(requestTaskFinishBody);
                                // Signing in this branch happens only on API level N and up. On
                                // older versions the body is posted without a signature.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    requestTaskFinishBody.setSignature(SignatureUtil.getSignatureString(SignatureUtil.getSignOrignalStr(datasMap)));
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }

                            // Claims go through the second finish call, and task2Success here then
                            // reloads the list.
                            new ActivityEarnTaskPresenter(this).requsetPostFinishTask2(requestTaskFinishBody);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag so the reload started here, for example after returning from a routed
        // task, shows no finish dialog.
        isNeedDialog = false;
        // The list is fetched from onResume rather than initData, so it refreshes each time the
        // screen comes back into view.
        mPresenter.requsetPetTaskInfo(taskCode);
    }

    @Override
    public void updateData(PetTaskInfoResponse response) {
        if (response == null) {
            petTaskListAdapter.setEmptyView(getEmptyOrErrorView());
        } else {
            // Every item gets the page's task code and the response's shared button text, so each
            // row carries both when the adapter shows it.
            if (response.getTaskList() != null && response.getTaskList().size() != 0) {
                //更新列表UI
                for (PetItemEntity petItemEntity : response.getTaskList()) {
                    petItemEntity.setTaskCode(taskCode);
                    petItemEntity.setButStr(response.getButStr());
                }
                petTaskListAdapter.setNewData(response.getTaskList());
            } else {
                petTaskListAdapter.setEmptyView(getEmptyOrErrorView());
            }
            //弹出任务完成弹框
            if (isNeedDialog) {
                // The flag is cleared before the dialog opens, so each claim shows it once. The
                // dialog gets the count still to do: a total of 5 with 3 complete passes "2".
                isNeedDialog = false;
                QddDialogHelper.taskFinishDialog(this, taskCode, String.valueOf(response.getTotal() - response.getComplete()));
            }
        }
    }

    @Override
    public void finishGetListData() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A manual refresh is an ordinary reload, so any pending dialog is dropped.
        isNeedDialog = false;
        mPresenter.requsetPetTaskInfo(taskCode);
    }

    /**
     * Builds and signs the same completion body as the interactive timer, using the video task's
     * id and upstream page, then posts it through the first finish call.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onVideoComplete(TaskEntity item) {
        //发送任务完成接口
        RequestTaskFinishBody requestTaskFinishBody = new RequestTaskFinishBody();
        requestTaskFinishBody.setNonce(UUID.randomUUID().toString());
        requestTaskFinishBody.setTaskId(item.getTaskId());
        requestTaskFinishBody.setTimestamp(String.valueOf(System.currentTimeMillis()));
        requestTaskFinishBody.setUpstreamPage(item.getUpstreamPage());
        requestTaskFinishBody.setCode(taskCode);
        try {
            Map<String, Object> datasMap = SignatureUtil.getObjectToMap(requestTaskFinishBody);
            requestTaskFinishBody.setSignature(SignatureUtil.getSignatureString(SignatureUtil.getSignOrignalStr(datasMap)));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        new ActivityEarnTaskPresenter(this).requsetPostFinishTask1(requestTaskFinishBody);
    }

    /**
     * The error, close and skip callbacks do nothing, so no completion is posted and the list is
     * not reloaded for them.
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

    /**
     * Both successes only refetch the list. updateData then uses isNeedDialog to decide whether to
     * show the dialog.
     */
    @Override
    public void task1Success() {
        mPresenter.requsetPetTaskInfo(taskCode);
    }

    @Override
    public void task2Success() {
        mPresenter.requsetPetTaskInfo(taskCode);
    }

    /**
     * Returns the activity itself, so helpers that need an Activity, such as AdTypeRouterUtil in
     * the WAIT branch, can take it from this view.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
