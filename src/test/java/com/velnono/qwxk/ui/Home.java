package com.velnono.qwxk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnofen.main_qwdd.ui.splash.SplashActivity;
import com.support.common.util.kv.KVStorage;
import com.velnono.qwxk.AppTestSupport;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the home screen's tests share: the stand-in server, a signed-in user, the start from the
 * launcher, waiting on the main looper, rows of the lists and the server's view of the user.
 */
final class Home {
    static String token;

    private Home() {
    }

    /** Runs the main looper (its clock moving in small steps) until the condition holds. */
    static void until(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /**
     * Runs the main looper for half a second, so that answers to requests the test left running are
     * handled while its activities still have their application, not in the next test's setup.
     */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > end);
    }

    /** A new user logged in (AppTestSupport.login: the app's own LoginModel); answers the user id. */
    static String login() {
        String userId = AppTestSupport.login("139" + (10000000 + new Random().nextInt(89999999)));
        token = KVStorage.getDefault().getString("qwdd_token", "");
        return userId;
    }

    /** Starts the launcher and the home screen it opens once the start info is saved. */
    static QddHomeActivity start() {
        AppTestSupport.startServer();
        return launch();
    }

    /** Starts the launcher and the home screen it opens, with the server setting as it is. */
    static QddHomeActivity launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return open(QddHomeActivity.class, started());
    }

    /** Waits for the next activity the app starts (ARouter's interceptors run off the main thread). */
    static Intent started() {
        return AppTestSupport.nextStartedActivity();
    }

    /** The simple class name of the next activity the app starts. */
    static String startedClass() {
        return started().getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The child view of the list's row at a data position (headers not counted). */
    static View row(RecyclerView list, int position, int childId) {
        int headers = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + headers);
        assertNotNull("row " + position, holder);
        return holder.itemView.findViewById(childId);
    }

    /** Answers a request to the stand-in server as the signed-in user, as JSON. */
    static JsonObject call(String method, String path, String json) {
        try {
            Request.Builder b = new Request.Builder().url(AppTestSupport.startServer() + path)
                    .header("token", token == null ? "" : token).header("mobileUnique", "home-tests");
            b.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
            String body = new OkHttpClient().newCall(b.build()).execute().body().string();
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user's gold balance as the server keeps it. */
    static String gold() {
        return call("GET", "api/user/basic", null).getAsJsonObject("data").get("totalGoldCoinYuan").getAsString();
    }

    /** The state of a task of the task list for the signed-in user (WAIT, UNCLAIMED, COMPLETE). */
    static String status(String taskId) {
        for (com.google.gson.JsonElement e : call("GET", "api/task", null).getAsJsonObject("data").getAsJsonArray("itemList")) {
            if (taskId.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }
}
