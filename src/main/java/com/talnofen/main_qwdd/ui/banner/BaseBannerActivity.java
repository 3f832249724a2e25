/*
 * Runs one banner task from start to report. initView reads the TaskEntity from the Intent and
 * titles the screen, and initData asks the subclass to load its banner. The subclass calls
 * onBannerShown when the ad is exposed. That builds a signed RequestTaskFinishBody and sends it
 * through the TaskPresenter's task1 request, after which task1Success updates the tip and shows a
 * snackbar. Only task1 is used here, so task2Success and doubleReward do nothing. The reported
 * flag keeps repeated exposure callbacks from sending more than one report per activity instance.
 */
package com.talnofen.main_qwdd.ui.banner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.TaskCompleteEntity;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.task.TaskContract;
import com.talnofen.main_qwdd.ui.task.TaskPresenter;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.talnofen.main_qwdd.widget.AdFrameLayout;
import com.support.common.baseui.BaseMvpActivity;
import com.support.mvp.utils.ArmsUtils;

import java.util.UUID;

/**
 * Banner 任务页：展示 taskEntity（"taskEntity" extra）的 Banner 广告，广告曝光后按 task1 上报任务完成，
 * 之后在任务列表里领取奖励。子类负责用各自的广告平台加载 Banner。
 */
public abstract class BaseBannerActivity extends BaseMvpActivity<TaskPresenter> implements TaskContract.View {

    protected TaskEntity taskEntity;
    protected AdFrameLayout express_container;
    private TextView tv_tip;
    /**
     * Lives only in this instance; a recreated activity starts at false again and may report once
     * more.
     */
    private boolean reported;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_banner;
    }

    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        // The extra must be present; without it taskEntity is null and the setTitle call below
        // throws.
        taskEntity = (TaskEntity) getIntent().getSerializableExtra("taskEntity");
        express_container = findViewById(R.id.express_container);
        tv_tip = findViewById(R.id.tv_tip);
        setTitle(taskEntity.getTitle());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadBanner();
    }

    /**
     * 加载并展示 Banner；曝光时调用 onBannerShown
     */
    protected abstract void loadBanner();

    /**
     * 广告已曝光：上报一次任务完成（签名同其它任务）
     */
    protected void onBannerShown() {
        // Only the first exposure reports; later calls return here.
        if (reported) {
            return;
        }
        reported = true;
        // code is left null. Every other field except signature is set before signing, because
        // getObjectToMap reads all declared fields; signature must still be empty when the signed
        // text is built.
        RequestTaskFinishBody body = new RequestTaskFinishBody();
        body.setNonce(UUID.randomUUID().toString());
        body.setTaskId(taskEntity.getTaskId());
        // Milliseconds since the epoch as decimal text.
        body.setTimestamp(String.valueOf(System.currentTimeMillis()));
        body.setUpstreamPage(taskEntity.getUpstreamPage());
        try {
            // The field map becomes the ordered original string, and that string becomes the
            // signature, which is stored last.
            body.setSignature(SignatureUtil.getSignatureString(
                    SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(body))));
        } catch (IllegalAccessException e) {
            // On a reflection failure the stack trace is printed, and the request below is still
            // sent with signature unset.
            e.printStackTrace();
        }
        mPresenter.requsetPostFinishTask1(body, false);
    }

    @Override
    public void task1Success() {
        // Runs after the presenter reports a successful task1 submission; it only updates the tip
        // text and shows a snackbar.
        tv_tip.setText("任务已完成，返回任务列表领取奖励");
        ArmsUtils.snackbarText("任务已完成");
    }

    @Override
    public void task2Success(TaskCompleteEntity taskCompleteEntity, RequestTaskFinishBody requestBody) {
    }

    @Override
    public void doubleReward(TaskCompleteEntity taskCompleteEntity) {
    }
}
