/*
 * Links a third-party login account to a phone number. The account details arrive as route extras.
 * The bind button is enabled only while the phone and SMS fields are valid. The SMS button sends a
 * code and runs a 60-second countdown, and login submits everything through LoginPresenter's
 * bindTel. initView must run ARouter inject before login reads the account fields. It then sets up
 * two Rx subscriptions and a layout listener, all independent of each other. The view callback
 * bindTelSuccess returns RESULT_OK to the caller and closes the screen.
 */
package com.talnofen.main_qwdd.ui.login;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWxLoginBody;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.support.common.baseui.BaseMvpActivity;
import com.support.common.util.BarUtils;
import com.support.common.util.DensityUtil;
import com.support.mvp.utils.ArmsUtils;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/main/activity/bindtel")
public class BindTelActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R2.id.edt_phone)
    EditText edt_phone;
    @BindView(R2.id.edt_sms)
    EditText edt_sms;
    @BindView(R2.id.btn_sms)
    TextView btn_sms;
    @BindView(R2.id.btn_bind)
    Button btn_bind;

    @BindView(R2.id.container)
    View container;

    @BindView(R2.id.edt_invite)
    EditText edt_invite;

    /**
     * The six Autowired fields are filled by the generated injector from extras of the same names,
     * and each is null when its extra is missing.
     */
    @Autowired(name = "uid")
    String uid;

    @Autowired(name = "openid")
    String openid;

    @Autowired(name = "avatar")
    String avatar;

    @Autowired(name = "nickname")
    String nickname;

    @Autowired(name = "gender")
    String gender;

    @Autowired(name = "platform")
    String platform;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bindtel;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Injection comes first so that the account fields are set before any click can call
        // login.
        ARouter.getInstance().inject(this);
        setBarViewBackgroundColor(R.color.white);
        initLoginBtnStatus();
        initSendSmsClickBtn();
        adaptSoftKeyboard();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @SuppressLint("CheckResult")
    private void initLoginBtnStatus() {
        // combineLatest emits only after both fields have emitted. textChanges emits the current
        // text on subscribe, so the button state is set immediately. This check uses the exact
        // mobile pattern, stricter than the simple pattern the SMS button uses.
        Observable.combineLatest(
                RxTextView.textChanges(edt_phone),
                RxTextView.textChanges(edt_sms),
                (phoneNum, smsCode) -> !TextUtils.isEmpty(phoneNum) && RegexUtils.isMobileExact(phoneNum)
                        && !TextUtils.isEmpty(smsCode))
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(verifyOk -> {
                    if (verifyOk) {
                        btn_bind.setEnabled(true);
                    } else {
                        btn_bind.setEnabled(false);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void initSendSmsClickBtn() {
        // throttleFirst drops taps within one second of an accepted one. A disabled button fires
        // no clicks, so a new countdown cannot start while one is running.
        RxView.clicks(btn_sms)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(o -> {
                    String phoneNum = edt_phone.getText().toString();
                    // Returning an empty observable ends this tap without sending an SMS or
                    // starting the countdown.
                    if (TextUtils.isEmpty(phoneNum)) {
                        ArmsUtils.makeText(BindTelActivity.this, "手机号不能为空");
                        return Observable.empty();
                    } else if (!RegexUtils.isMobileSimple(phoneNum)) {
                        ArmsUtils.makeText(BindTelActivity.this, "请填写正确的手机号");
                        return Observable.empty();
                    }
                    return Observable.just(true);
                })
                .flatMap(o -> {
                    // The countdown starts as soon as the request is issued and does not wait for
                    // the SMS result.
                    mPresenter.sendSms(edt_phone.getText().toString(), "bindmobile");
                    btn_sms.setEnabled(false);
                    btn_sms.setTextColor(ContextCompat.getColor(BindTelActivity.this, R.color.text_red));
                    btn_sms.setText("剩余 60 秒");
                    // interval emits 0 to 59 one second apart, and the map turns them into 59 down
                    // to 0. The first tick (0) shows 59 seconds. The sixtieth tick (59) gives 0,
                    // which re-enables the button.
                    return Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io()).take(60)
                            .map(time -> 60 - (time + 1));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(time -> {
                    if (time == 0) {
                        btn_sms.setEnabled(true);
                        btn_sms.setTextColor(ContextCompat.getColor(BindTelActivity.this, R.color.app_theme_color));
                        btn_sms.setText("发送验证码");
                    } else {
                        btn_sms.setText("剩余 " + String.valueOf(time) + " 秒");
                    }
                });
    }

    private void adaptSoftKeyboard() {
        // Runs on every layout pass. The keyboard height is the decor height minus the bottom of
        // the visible frame. Example: a decor height of 1920 and a visible bottom of 1000 give
        // 920. With the button bottom at 1200 and a 60px status bar, the space below the button is
        // 660. The difference is 260, so the container scrolls by 260 plus 45dp in pixels.
        container.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getWindow().getDecorView().getHeight();
            int softKeyboardHeight = screenHeight - (r.bottom);
            int spaceBelowButton = screenHeight - btn_bind.getBottom() - BarUtils.getStatusBarHeight();
            int heightDifference = softKeyboardHeight - spaceBelowButton;
            if (heightDifference > 0) {
                container.scrollTo(0, heightDifference + DensityUtil.dip2px(BindTelActivity.this, 45f));
            } else {
                // Resets the scroll once the keyboard no longer reaches the button.
                container.scrollTo(0, 0);
            }
        });
    }

    @OnClick(R2.id.btn_bind)
    public void login() {
        String phone = edt_phone.getText().toString();
        String smsCode = edt_sms.getText().toString();
        String invite = edt_invite.getText().toString();

        RequestWxLoginBody body = new RequestWxLoginBody(uid, openid);
        body.setAvatar(avatar);
        body.setNickname(nickname);
        // Only the two listed gender strings become MAN or WOMAN; any other value is sent as
        // SECRET.
        if (gender.equals("男")) {
            body.setSex("MAN");
        } else if (gender.equals("女")) {
            body.setSex("WOMAN");
        } else {
            body.setSex("SECRET");
        }
        body.setInviteCode(invite);
        body.setMobile(phone);
        body.setSmsCode(smsCode);

        // platform is passed through unchanged from the route extras, together with the assembled
        // body.
        mPresenter.bindTel(platform, body);
    }

    @Override
    public void bindTelSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
