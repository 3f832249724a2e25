package com.talnofen.main_qwdd.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.integration.EventBusManager;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.ui.AccountFlows;
import com.talnofen.main_qwdd.web.WebViewActivity;
import com.velnono.qwxk.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.talnofen.main_qwdd.ui.AccountFlows.signIn;
import static com.velnono.qwxk.AppTestSupport.shown;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen's pages, clearing the cache, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        // Runs before every test, so the app's first request already goes to the server that
        // AppTestSupport.startServer provides.
        AppTestSupport.startServer();
    }

    /** What a push call answered. */
    private static final class Answer implements CommonCallback {
        /**
         * Stays null until onSuccess runs; a failed call leaves it null.
         */
        String value;

        @Override
        public void onSuccess(String s) {
            // Keeps only the last answer; each call site uses a fresh Answer.
            value = s;
        }

        @Override
        public void onFailed(String code, String msg) {
        }
    }

    /**
     * The value is read right after listAliases returns, so the result is null unless the push
     * service called onSuccess before returning.
     */
    private static String aliases() {
        Answer answer = new Answer();
        PushServiceFactory.getCloudPushService().listAliases(answer);
        return answer.value;
    }

    /** Taps a row and answers the web page it opens with (its url). */
    private static String pageOf(SettingActivity a, int row) {
        // The shadow's queue of started activities is shared by successive calls on the same
        // activity.
        ShadowActivity shadow = shadowOf(a);
        a.findViewById(row).performClick();
        // peekNextStartedActivity leaves the intent queued, and the getNextStartedActivity below
        // consumes it, so the next pageOf call sees only the start caused by its own tap.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent page = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page address travels in the "web_url" extra, and this returns null if the screen did
        // not set it.
        return page.getStringExtra("web_url");
    }

    /**
     * Works only on the latest dialog, which must be a support AlertDialog, or the cast throws.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsOpensItsPagesClearsTheCacheAndLogsOut() throws IOException {
        signIn();
        // Defaults to an empty string, which would give the alias "user_".
        String userId = KVStorage.getDefault().getString("user_id", "");
        // For a user id of 42 the alias is "user_42", the same value the later assertions expect.
        PushServiceFactory.getCloudPushService().addAlias("user_" + userId, new Answer()); // as home does on login
        AccountFlows.LoginEvents events = new AccountFlows.LoginEvents();
        // Unregistered in the finally block so the collector cannot receive events from other
        // tests.
        EventBusManager.getInstance().register(events);
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = c.get();
        try {
            assertEquals("1.0.0", ((TextView) a.findViewById(R.id.vison_tv)).getText().toString());
            assertEquals(View.VISIBLE, a.findViewById(R.id.login_out).getVisibility());

            // The agreement and privacy rows are expected to open exactly the URLs held in this
            // saved start info.
            StartEntity start = KVStorage.getDefault().getParcelable("qwdd_startinfo", StartEntity.class, null);
            assertEquals("http://app.example/about.html", pageOf(a, R.id.ll_about));
            assertEquals(start.getUserAgreement(), pageOf(a, R.id.ll_falv));
            assertEquals(start.getUserPrivacyStatement(), pageOf(a, R.id.ll_xinshou));

            File cached = new File(a.getCacheDir(), "page.html");
            // An empty file is enough, because only its removal is checked.
            new FileOutputStream(cached).close();
            a.findViewById(R.id.clear_catch).performClick();
            confirm();
            assertFalse(cached.exists());
            waitFor(() -> shown("缓存清除成功"));
            // Clearing the cache must not touch the push alias.
            assertEquals("user_" + userId, aliases());

            a.findViewById(R.id.login_out).performClick();
            confirm();
            assertTrue(a.isFinishing());
            // After logout listAliases answers an empty string rather than null.
            assertEquals("", aliases());
            assertNull(KVStorage.getDefault().getParcelable("qwdd_userinfo", UserInfoEntity.class, null));
            assertEquals("", KVStorage.getDefault().getString("qwdd_token", ""));
            assertEquals("", KVStorage.getDefault().getString("user_id", ""));
            // Exactly one event, so a duplicate post on logout fails here.
            assertEquals(1, events.got.size());
            assertFalse(events.got.get(0).isLogin);
            // settings opened again after the logout
            ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
            // A new instance reads the storage cleared by the logout, so it decides the row's
            // visibility afresh.
            assertEquals(View.GONE, again.get().findViewById(R.id.login_out).getVisibility());
            again.pause().stop().destroy();
        } finally {
            EventBusManager.getInstance().unregister(events);
            // Destroys the first screen even when an assertion above failed.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void aGuestHasNoLogoutRow() {
        // Nothing here starts the server; setUp has already done it.
        KVStorage.getDefault().saveParcelable("qwdd_userinfo", AccountFlows.serverUser()); // no token: the guest
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        // setup() takes the activity through create, start and resume, so the visibility reflects
        // what the screen decided while it opened.
        assertEquals(View.GONE, c.get().findViewById(R.id.login_out).getVisibility());
        c.pause().stop().destroy();
    }
}
