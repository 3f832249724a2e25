/*
 * Tests the login flows against the test server, which issues SMS codes the test reads back. Each
 * test starts the server, registers a subscriber that collects LoginEvent posts, and opens its
 * screens through open, which records their controllers so tearDown can destroy them. requestCode
 * types a number, requests a code, waits until the server has issued one and returns it. One test
 * asks the login interceptor about a route directly, with no screen involved. Another uses toasts
 * and the enabled state of the login button to check input validation without any server call.
 */
package com.talnofen.main_qwdd.ui.login;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.integration.EventBusManager;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.LoginInterceptor;
import com.talnofen.main_qwdd.event.LoginEvent;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.ui.AccountFlows;
import com.velnono.qwxk.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static com.talnofen.main_qwdd.ui.AccountFlows.install;
import static com.talnofen.main_qwdd.ui.AccountFlows.newMobile;
import static com.talnofen.main_qwdd.ui.AccountFlows.serverUser;
import static com.velnono.qwxk.AppTestSupport.shown;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login, third-party login and binding a phone, and the login screen's input checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Collects every LoginEvent posted while it is registered; events is the subscriber's own
     * list, so the tests read posts straight from it.
     */
    private final AccountFlows.LoginEvents subscriber = new AccountFlows.LoginEvents();
    private final List<LoginEvent> events = subscriber.got;
    /**
     * Every controller started through open, in start order, so tearDown can destroy each of them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        // Registered for each test and unregistered in tearDown, so events only holds posts from
        // the running test.
        EventBusManager.getInstance().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBusManager.getInstance().unregister(subscriber);
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take taps again
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * setup takes the activity through create, start and resume before it is returned, so its
     * views can be used at once.
     */
    private <A extends Activity> A open(ActivityController<A> controller) {
        opened.add(controller.setup());
        return controller.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the phone, asks for a code and answers the code the server issued. */
    private static String requestCode(Activity a, String mobile) {
        ((EditText) a.findViewById(R.id.edt_phone)).setText(mobile);
        a.findViewById(R.id.btn_sms).performClick();
        // The code exists only once the server has issued it; lastSmsCode stays null until then.
        waitFor(() -> StandInServer.lastSmsCode(mobile) != null);
        // Right after a successful request the button counts down, starting from 60 seconds.
        assertEquals("剩余 60 秒", text(a, R.id.btn_sms));
        return StandInServer.lastSmsCode(mobile);
    }

    @Test
    public void phoneLoginRefusesAWrongCodeThenLogsInWithTheIssuedOne() {
        LoginActivity a = open(Robolectric.buildActivity(LoginActivity.class));
        String mobile = newMobile();
        String code = requestCode(a, mobile);

        ((EditText) a.findViewById(R.id.edt_sms)).setText("000000");
        // A wrong code must leave the token empty and the screen open.
        a.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shown("验证码错误或已失效"));
        assertEquals("", KVStorage.getDefault().getString("qwdd_token", ""));
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.edt_sms)).setText(code);
        a.findViewById(R.id.btn_login).performClick();
        // The right code finishes the screen, stores the token and user id, and posts exactly one
        // login event.
        waitFor(a::isFinishing);
        assertFalse(KVStorage.getDefault().getString("qwdd_token", "").isEmpty());
        assertFalse(KVStorage.getDefault().getString("user_id", "").isEmpty());
        assertEquals(1, events.size());
        assertTrue(events.get(0).isLogin);
        // The server's current user must now be the account for the number just typed.
        assertEquals(mobile, serverUser().getMobile());
    }

    @Test
    public void qqLoginOfAnUnknownAccountOpensBindPhoneAndBindingLogsIn() {
        // QQ login requires the QQ package to be installed, so it is registered with the package
        // manager first.
        install("com.tencent.mobileqq");
        LoginActivity login = open(Robolectric.buildActivity(LoginActivity.class));
        login.findViewById(R.id.login_qq).performClick();
        ShadowActivity shadow = shadowOf(login);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bind = shadow.getNextStartedActivityForResult();
        // An account the server does not know is sent to phone binding for a result, and no login
        // event is posted yet.
        assertEquals(BindTelActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertTrue(events.isEmpty());

        BindTelActivity b = open(Robolectric.buildActivity(BindTelActivity.class, bind.intent));
        String mobile = newMobile();
        ((EditText) b.findViewById(R.id.edt_sms)).setText(requestCode(b, mobile));
        b.findViewById(R.id.btn_bind).performClick();
        // Binding finishes the bind screen with RESULT_OK and posts the login event.
        waitFor(b::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        assertTrue(events.get(0).isLogin);

        // The result is delivered by hand, and the login screen must finish as soon as it receives
        // it.
        shadow.receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        UserInfoEntity user = serverUser();
        assertEquals(mobile, user.getMobile());
        // The nickname is passed as the failure message, so a wrong prefix shows the actual value.
        assertTrue(user.getNickname(), user.getNickname().startsWith("QQ用户"));
        assertEquals("MAN", user.getSex());
    }

    @Test
    public void aRouteThatNeedsLoginEndsForASignedOutUser() {
        Postcard postcard = ARouter.getInstance().build("/main/activity/web");
        postcard.setExtra(1); // the route's login flag, as ARouter hands the route to its interceptors
        List<String> answers = new ArrayList<>();
        // The interceptor is called directly and the callback records which way it answers; no one
        // is signed in during this test.
        new LoginInterceptor().process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard p) {
                answers.add("continue");
            }

            @Override
            public void onInterrupt(Throwable e) {
                answers.add("interrupt");
            }
        });
        // Exactly one answer, interrupt, so onContinue was never called.
        assertEquals(Arrays.asList("interrupt"), answers);
    }

    @Test
    public void inputChecksHoldBackCodeRequestsAndLogin() throws InterruptedException {
        LoginActivity a = open(Robolectric.buildActivity(LoginActivity.class));
        EditText phone = a.findViewById(R.id.edt_phone);
        EditText sms = a.findViewById(R.id.edt_sms);

        a.findViewById(R.id.btn_sms).performClick();
        // Requesting a code with an empty phone field only shows a toast.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.setText("1234567");
        Thread.sleep(1100); // the button takes one tap a second
        a.findViewById(R.id.btn_sms).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // A seven-digit number is rejected before any request is made: the button keeps its label
        // and the server issues no code.
        assertEquals("发送验证码", text(a, R.id.btn_sms));
        assertNull(StandInServer.lastSmsCode("1234567"));

        sms.setText("123456");
        // The login button needs an eleven-digit phone and a non-empty code: a short phone with
        // code 123456 stays disabled, a valid phone enables it, and clearing the code disables it
        // again.
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        phone.setText("13912345678");
        assertTrue(a.findViewById(R.id.btn_login).isEnabled());
        sms.setText("");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());

        // WeChat login needs WeChat on the device.
        a.findViewById(R.id.login_wx).performClick();
        // Without WeChat installed the tap shows a toast and starts no activity.
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
