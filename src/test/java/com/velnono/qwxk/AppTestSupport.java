package com.velnono.qwxk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.support.common.util.kv.KVStorage;
import com.support.mvp.base.BaseApplication;
import com.talnofen.main_qwdd.model.Constant;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.LoginInfoResponse;
import com.talnofen.main_qwdd.ui.login.LoginModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's Robolectric tests share (looper mode PAUSED, the app is QddApplication from the manifest).
 * <ul>
 * <li>{@link #startServer()}: call first, e.g. in {@code @Before}. Starts the stand-in server once per JVM
 * (TestServer) and points {@code qwxk.server} at it. The app reads that setting when it makes its first
 * request, so this is early enough even after Robolectric has created the application.</li>
 * <li>{@link #waitFor(BooleanSupplier)}: idles the main looper with short sleeps until the condition
 * holds (a background request answered), failing after 10 seconds.</li>
 * <li>{@link #nextStartedActivity()}: waits for the next activity the app starts and gives its intent.</li>
 * <li>{@link #shown(String)}: whether the text shows in a toast, on the current activity (snackbars
 * included) or in the latest dialog; {@link #texts(View)} lists the texts shown under a view.</li>
 * <li>{@link #login(String)}: logs a phone's user in on the server (its SMS code, the app's own
 * LoginModel) and stores token and user id where LoginPresenter stores them.</li>
 * </ul>
 */
public final class AppTestSupport {
    private static final long TIMEOUT_MS = 10_000;

    private AppTestSupport() {
    }

    /** Starts the stand-in server if needed and answers its base URL. */
    public static String startServer() {
        return TestServer.start();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + TIMEOUT_MS + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Intent nextStartedActivity() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    public static boolean shown(String text) {
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // utilcode's ToastUtils shows its text in a view of its own
            if (toast.getView() != null && texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        Activity activity = BaseApplication.getBaseApplication().getCurrentActivity();
        if (activity != null && texts(activity.getWindow().getDecorView()).contains(text)) {
            return true;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Logs the phone's user in (made on first login) and answers the user id. */
    public static String login(String mobile) {
        startServer();
        LoginModel model = new LoginModel();
        model.sendSms(mobile, "mobilelogin").blockingFirst();
        String code = StandInServer.lastSmsCode(mobile);
        BaseResponse<LoginInfoResponse> reply = model.login(mobile, Integer.parseInt(code), "").blockingFirst();
        assertTrue(reply.getMsg(), reply.isSuccess());
        KVStorage.getDefault().saveString(Constant.TOKEN, reply.getData().getToken());
        KVStorage.getDefault().saveString(Constant.USERID, reply.getData().getUserId());
        return reply.getData().getUserId();
    }
}
