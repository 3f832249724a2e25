package com.talnofen.main_qwdd.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.support.common.util.kv.KVStorage;
import com.support.mvp.utils.ArmsUtils;
import com.talnofen.main_qwdd.event.LoginEvent;
import com.talnofen.main_qwdd.model.api.service.StartService;
import com.talnofen.main_qwdd.model.api.service.UserInfoService;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.velnono.qwxk.AppTestSupport;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/** What the account screens' tests share besides AppTestSupport: a signed-in user, the server's view of it. */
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

    /** Runs what is due on the main looper (posted answers, ButterKnife letting taps through again). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        AppTestSupport.login(newMobile());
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
