/*
 * Shows a phone-and-SMS login screen with QQ and WeChat buttons, and hands each action to
 * LoginPresenter, which calls back through loginSuccess or toBindTel. initView reads the caller's
 * extras and the optional "arouter_path" route. It then sets up login-button enabling, the SMS
 * countdown, keyboard scrolling and the clickable agreement text. After a successful login, or
 * when the bind-phone screen returns RESULT_OK, the activity opens the saved route with the
 * original extras and finishes, so a caller can send users here and be resumed afterwards.
 */
package com.talnofen.main_qwdd.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.support.common.baseui.BaseMvpActivity;
import com.support.common.util.BarUtils;
import com.support.common.util.DensityUtil;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.utils.ArmsUtils;
import com.support.mvp.utils.RxLifecycleUtils;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/main/activity/login")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_sms)
    EditText edt_sms;
    @BindView(R.id.btn_sms)
    TextView btn_sms;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.edt_invite)
    EditText edt_invite;
    @BindView(R.id.tv_webs)
    TextView tv_webs;
    @BindView(R.id.iv_agreement)
    ImageView iv_agreement;
    /**
     * Extras and route are captured in initView and replayed by loginSuccess; when the caller gave
     * no route, routerPath is null or empty and the activity only finishes.
     */
    private Bundle bundle;
    private String routerPath;
    /**
     * Request code for the bind-phone screen; onActivityResult compares against it to tell that
     * result apart from third-party authorization results.
     */
    private int TO_BINDTEL_ACTIVITY = 1001;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        bundle = getIntent().getExtras();
        routerPath = getIntent().getStringExtra("arouter_path");

        setBarViewBackgroundColor(R.color.white); //设置statusbar颜色
        initLoginBtnStatus();
        initSendSmsClickBtn();
        adaptSoftKeyboard();

        // The span offsets below index this exact text: 《用户协议》 covers chars 14 to 19 and 《隐私政策》
        // chars 21 to 26, with end offsets 20 and 27 exclusive. Changing the wording means
        // recomputing all four offsets.
        SpannableString spString = new SpannableString("登录注册即代表您已阅读并同意《用户协议》和《隐私政策》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff5da854"));
        spString.setSpan(foregroundColorSpan, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A second span instance is needed for the second range, because setting an already
        // attached span object again moves it instead of adding another.
        spString.setSpan(new ForegroundColorSpan(foregroundColorSpan.getForegroundColor()), 21, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Start info is read once here and captured by both click handlers, so the links open the
        // URLs stored when the screen was created.
        StartEntity startEntity = KVStorage.getDefault().getParcelable("qwdd_startinfo", StartEntity.class, null);

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouterManager.gotoWebviewActivity(LoginActivity.this, "用户协议", startEntity.getUserAgreement());
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouterManager.gotoWebviewActivity(LoginActivity.this, "隐私政策", startEntity.getUserPrivacyStatement());
            }
        };
        spString.setSpan(agreementSpan, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spString.setSpan(privacySpan, 21, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_webs.setText(spString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps on this TextView.
        tv_webs.setMovementMethod(LinkMovementMethod.getInstance());

    }

    // 按钮可点
    @SuppressLint("CheckResult")
    private void initLoginBtnStatus() {
        // combineLatest waits until both fields have emitted; textChanges emits the current text
        // on subscribe, so the button state is set immediately. The button is enabled only when
        // the phone matches the exact mobile pattern and the code field is non-empty; for example,
        // a valid number with an empty code keeps it disabled.
        Observable.combineLatest(RxTextView.textChanges(edt_phone), RxTextView.textChanges(edt_sms), (phoneNum, vCode) -> !TextUtils.isEmpty(phoneNum) && RegexUtils.isMobileExact(phoneNum) && !TextUtils.isEmpty(vCode))
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        btn_login.setEnabled(true);
                    } else {
                        btn_login.setEnabled(false);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void initSendSmsClickBtn() {
        // throttleFirst drops extra taps within one second of a handled tap. Invalid input is
        // rejected with a toast and an empty Observable, so no request or countdown starts.
        RxView.clicks(btn_sms)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(o -> {
                    String phoneNum = edt_phone.getText().toString();
                    if (TextUtils.isEmpty(phoneNum)) {
                        ArmsUtils.makeText(this, "手机号不能为空");
                        return Observable.empty();
                    } else if (!RegexUtils.isMobileSimple(phoneNum)) {
                        ArmsUtils.makeText(this, "请填写正确的手机号");
                        return Observable.empty();
                    }
                    return Observable.just(true);
                })
                .flatMap(aBoolean -> {
                    // The request is fired and the button disabled before any reply, so the
                    // countdown runs whether or not sending succeeds.
                    mPresenter.sendSms(edt_phone.getText().toString(), "mobilelogin");
                    btn_sms.setEnabled(false);
                    btn_sms.setTextColor(ContextCompat.getColor(this, R.color.text_red));
                    btn_sms.setText("剩余 60 秒");
                    edt_sms.requestFocus();
                    // interval emits 0, 1, …, 59 once per second and take(60) stops it. The map
                    // turns these into 59 down to 0, so the label reads 59 after the first second
                    // and reaches 0 after the sixtieth.
                    return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io()).take(60L)
                            .map(aLong -> 60L - (aLong + 1));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(aLong -> {
                    // Ticks are produced on io and moved to main by observeOn before views are
                    // touched; the final 0 tick restores the button.
                    if (aLong == 0) {
                        btn_sms.setEnabled(true);
                        btn_sms.setTextColor(ContextCompat.getColor(this, R.color.app_theme_color));
                        btn_sms.setText("发送验证码");
                    } else {
                        btn_sms.setText("剩余 " + aLong + " 秒");
                    }
                });
    }

    /**
     * 解决软键盘遮挡输入框部分
     */
    private void adaptSoftKeyboard() {
        container.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    // Runs on every layout pass of container. Example: decor height 2000 and
                    // visible-frame bottom 1200 give a keyboard of 800; login-button bottom 1500
                    // and status bar 60 leave 440 below the button, so the scroll is 360 plus
                    // 45dp. When the keyboard closes the difference is not positive and the scroll
                    // resets to 0.
                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    // 软键盘的高度
                    int softKeyboardHeight = getWindow().getDecorView().getHeight() - r.bottom;

                    // 输入框下面的view高度
                    float nextViewHeight = getWindow().getDecorView().getHeight() - btn_login.getBottom() - BarUtils.getStatusBarHeight();

                    // 相差的高度 需要scrollTo上去的高度
                    int scrollToHeight = (int) (softKeyboardHeight - nextViewHeight);

                    if (scrollToHeight > 0) {
                        container.scrollTo(0, scrollToHeight + DensityUtil.dip2px(this, 45));
                    } else {
                        container.scrollTo(0, 0);
                    }
                });
    }

    @OnClick({R.id.login_qq, R.id.login_wx})
    public void thirdPartLogin(View view) {
        // Maps the two buttons to the presenter's platform constants; the click bindings route
        // only these two ids here.
        if (view.getId() == R.id.login_qq) {
            mPresenter.thirdPartLogin(LoginPresenter.QQ);
        } else if (view.getId() == R.id.login_wx) {
            mPresenter.thirdPartLogin(LoginPresenter.WX);
        }
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String phone = edt_phone.getText().toString();
        String vcode = edt_sms.getText().toString();
        String inviteCode = edt_invite.getText().toString();
        // The code is parsed to an int for the request; the button is enabled only while this
        // field is non-empty.
        mPresenter.login(phone, Integer.valueOf(vcode), inviteCode);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the bind-phone screen counts as a completed login. Every other result
        // is forwarded to UMShareAPI so QQ and WeChat authorization callbacks can complete.
        if (resultCode == Activity.RESULT_OK && requestCode == TO_BINDTEL_ACTIVITY) {
            loginSuccess();
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void loginSuccess() {
        //返回上个界面
        if (!TextUtils.isEmpty(routerPath)) {
            // Continues to the route the caller originally asked for, carrying over its extras.
            ARouter.getInstance().build(routerPath)
                    .with(bundle)
                    .navigation(this);
        }
        // finish runs in both cases, so going back does not return to the login screen.
        finish();
    }

    @Override
    public void toBindTel(String uid, String openid, String iconurl, String name, String gender) {
        // Passes "wx" as the platform type and starts for result with TO_BINDTEL_ACTIVITY, so the
        // outcome returns through onActivityResult.
        ARouterManager.gotoBindTelActivity(this, uid, openid, iconurl, name, gender, "wx", TO_BINDTEL_ACTIVITY);
    }

}
