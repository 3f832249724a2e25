package com.talnofen.main_qwdd.ui;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.support.common.util.kv.KVStorage;
import com.support.mvp.utils.ArmsUtils;
import com.talnofen.main_qwdd.event.LoginEvent;
import com.talnofen.main_qwdd.model.api.service.StartService;
import com.talnofen.main_qwdd.model.api.service.UserInfoService;
import com.talnofen.main_qwdd.model.api.service.UserService;
import com.talnofen.main_qwdd.model.entiy.LoginInfoResponse;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestLoginBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestSmsBody;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account screens' tests share: waiting on the main looper, finding what was said, a signed-in user. */
public final class AccountFlows {
    private AccountFlows() {
    }

    /** Collects the login events posted while registered. */
    public static class LoginEvents {
        public final List<LoginEvent> got = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            got.add(event);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Runs what is due on the main looper (posted answers, ButterKnife letting taps through again). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the text was shown as a toast or on screen (a snackbar) of the activity. */
    public static boolean said(Activity activity, String text) {
        return ShadowToast.showedToast(text) || shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String newMobile() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    public static <T> T service(Class<T> service) {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(service);
    }

    /** The profile the server now has for the stored token. */
    public static UserInfoEntity serverUser() {
        return service(UserInfoService.class).getUserInfo().blockingFirst().getData();
    }

    /**
     * A user signed in as the app leaves one: token and id stored, the profile under qwdd_userinfo
     * (as the mine tab saves it) and the start info under qwdd_startinfo (as the start saves it).
     */
    public static UserInfoEntity signIn() {
        String mobile = newMobile();
        UserService users = service(UserService.class);
        users.sendSms(new RequestSmsBody(mobile)).blockingFirst();
        LoginInfoResponse login = users.login(new RequestLoginBody(mobile,
                Integer.parseInt(StandInServer.lastSmsCode(mobile)), "")).blockingFirst().getData();
        KVStorage.getDefault().saveString("qwdd_token", login.getToken());
        KVStorage.getDefault().saveString("user_id", login.getUserId());
        UserInfoEntity user = serverUser();
        KVStorage.getDefault().saveParcelable("qwdd_userinfo", user);
        KVStorage.getDefault().saveParcelable("qwdd_startinfo",
                service(StartService.class).getStartInfo().blockingFirst().getData());
        return user;
    }

    /** Installs a platform's app (com.tencent.mm, com.tencent.mobileqq) so Umeng finds it. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
