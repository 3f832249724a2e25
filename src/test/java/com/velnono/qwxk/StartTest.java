package com.velnono.qwxk;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.support.common.data.AndroidBean;
import com.support.common.service.VisonContacts;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.utils.ArmsUtils;
import com.talnofen.main_qwdd.model.Constant;
import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.ui.login.LoginModel;
import com.talnofen.main_qwdd.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: QddApplication wires the app, the launcher gets the start info with the headers
 * of GlobalHttpHandlerImpl, saves it and opens home; the update dialog; a refusal and a failed
 * connection are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void launcherSavesTheStartInfoAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof QddApplication);
        // AppLifecyclesImpl ran: its notification channel exists
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("1"));
        // Stores a token and user id first, so the splash request carries that user's token and
        // the invitation URL can hold their code.
        AppTestSupport.login("13800000001");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes only after it has saved the start info and started the next screen.
        AppTestSupport.waitFor(splash::isFinishing);

        StartEntity start = KVStorage.getDefault().getParcelable(Constant.STARTINFO, StartEntity.class, null);
        // the server offers 1.1.0 to the appVersion header (1.0.0) and puts the invite code of the
        // token header's user into the invitation URL
        assertEquals("true", start.getExistsUpdate());
        assertEquals("1.1.0", start.getNewAppVersion());
        assertTrue(start.getInvitationUrl(), start.getInvitationUrl().contains("?code="));
        // Reads the application-wide queue of started activities, because the start comes from the
        // finished splash.
        assertEquals("com.velnono.qwxk.ui.QddHomeActivity",
                AppTestSupport.nextStartedActivity().getComponent().getClassName());
        // Umeng's common SDK (AppLifecyclesImpl) finds the asms library and takes the share SDK for
        // a current one: it logs no error and shows no toast
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        // Real waiting followed by idling gives the background SDK work time to post anything, and
        // no toast may result.
        assertEquals(Collections.emptyList(), shadowOf(app).getShownToasts());
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("UMConfigure")) {
            assertFalse(log.msg, log.msg.contains("umeng-asms"));
        }
    }

    @Test
    public void offeredUpdateCanBeIgnoredUnlessForced() {
        // A bare AppCompatActivity is enough to host the update dialog.
        FragmentActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AndroidBean optional = new AndroidBean();
        optional.setVersion("1.1.0");
        optional.setIs_force("false");
        optional.setDownload("http://127.0.0.1/download/qwxk-1.1.0.apk");
        VisonContacts.update(optional, activity, false);
        AppTestSupport.waitFor(() -> AppTestSupport.shown("发现新版本"));
        AlertDialog offered = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the optional offer.
        offered.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor(() -> !offered.isShowing());

        // the ignored version is not offered again
        VisonContacts.update(optional, activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog object is still the latest one, so the second call created no new dialog
        // for the dismissed version.
        assertSame(offered, ShadowDialog.getLatestDialog());

        // a forced one is, cannot be ignored, and its button opens the download
        optional.setIs_force("true");
        VisonContacts.update(optional, activity, true);
        // Waits until a dialog other than the dismissed one has appeared.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != offered);
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = AppTestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(optional.getDownload(), download.getDataString());
        // Opening the download leaves the forced dialog on screen.
        assertTrue(forced.isShowing());
    }

    @Test
    public void refusalReachesOnHttpFailAndIsShown() {
        // The server refuses the number "12345", so the error handler must show the message and
        // onHttpSuccess must never run.
        new LoginModel().sendSms("12345", "mobilelogin")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpCallbackSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).rxErrorHandler()) {
                    @Override
                    public void onHttpSuccess(Object data) {
                        fail("refused phone accepted");
                    }
                });
        AppTestSupport.waitFor(() -> AppTestSupport.shown("手机号格式不正确"));
    }

    @Test
    public void failedConnectionReachesResponseErrorListenerAndIsShown() throws Exception {
        int closedPort;
        // Port 0 lets the system choose a free port; closing the socket leaves nothing listening
        // there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // read at the app's first request, which this test has not made yet
        System.setProperty("qwxk.server", "http://127.0.0.1:" + closedPort + "/");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AppTestSupport.waitFor(() -> AppTestSupport.shown("未知错误"));
            // After the failure the splash stays open and no other screen is started.
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            AppTestSupport.startServer();
        }
    }
}
