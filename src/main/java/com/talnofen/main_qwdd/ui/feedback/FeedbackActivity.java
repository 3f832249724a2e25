/*
 * Shows a feedback form that counts the typed text live and checks it on submit before the
 * presenter posts it. The activity creates a FeedbackPresenter and wires the input watcher in
 * initView. When a post succeeds, the presenter calls updateData, which shows a confirmation and
 * closes the screen. finishGetListData and initData are left empty, so nothing else reacts when a
 * request ends.
 */
package com.talnofen.main_qwdd.ui.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.support.common.baseui.BaseMvpActivity;
import com.support.mvp.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/main/activity/feedback")
public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedBackContract.View {


    @BindView(R2.id.tv_staticstics_id)
    TextView tv_staticstics_id;

    @Nullable
    @BindView(R2.id.edt_input_id)
    EditText edt_input_id;

    @BindView(R2.id.tv_submit)
    TextView tv_submit;

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setTitle("意见反馈");
        bindListener();
    }

    /**
     * Called by the presenter only after a successful post; finish then closes the form.
     */
    @Override
    public void updateData() {
        ArmsUtils.snackbarText("您的意见已收到！");
        finish();
    }

    @Override
    public void finishGetListData() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }



    /**
     * Writes the "n/200" counter on each text change. The time-based skip drops every emission in
     * the first 200 ms after subscribing, including the one RxTextView sends at once for the
     * current text, so the counter only follows edits made after that window.
     */
    private void bindListener(){
        RxTextView.textChanges(edt_input_id).skip(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {

                        if (charSequence != null) {
                            tv_staticstics_id.setText(charSequence.length() + "/200");
                        } else {
                            tv_staticstics_id.setText("0/200");
                        }

                    }
                });
    }


    @OnClick(R2.id.tv_submit)
    public void submit(){
        String content = edt_input_id.getText().toString();

        // Rejects text shorter than 5 characters: "abcd" (length 4) stops here with a snackbar.
        // Length counts UTF-16 chars, so five Chinese characters pass.
        if (TextUtils.isEmpty(content) || content.length() < 5) {
            ArmsUtils.snackbarText("不少于5个字");
            return;
        }

        if (!TextUtils.isEmpty(content) && content.length() > 200) {
            ArmsUtils.snackbarText("不能超过200个字");
            return;
        }

        // Only text of 5 to 200 characters gets this far.
        mPresenter.requsetFeedback(content);

    }

}
