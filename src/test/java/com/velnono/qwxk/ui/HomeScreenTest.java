/*
 * Drives the home screen from the launcher through Robolectric against the local test server: the
 * opening tab and the first-run agreement, the push alias across a login and a logout, the
 * location headers, and an expired session. Each test builds its activities through Home and waits
 * with Home.until, which moves the main looper in ten-millisecond steps. The location test points
 * the qwxk.server property at a recording proxy and restores it in a finally block.
 */
package com.velnono.qwxk.ui;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.event.LoginEvent;
import com.talnofen.main_qwdd.ui.setting.SettingActivity;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.integration.EventBusManager;
import com.velnono.qwxk.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Lets late answers land and ButterKnife's click debouncing (a static flag) re-enable itself before the next test. */
    @After
    public void idle() {
        Home.settle();
    }

    /** The first-run agreement dialog, once it is up (HomeActivity shows it after 500 ms). */
    private static Dialog agreement() {
        // A one-slot array lets the lambda hand its match back; if several shown dialogs carry the
        // confirm button, the last one in the list wins.
        Dialog[] found = new Dialog[1];
        // Home.until allows up to 400 rounds of ten looper milliseconds, well past the delay
        // before the agreement appears.
        Home.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.dialog_sure_btn) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The launcher opens home on its main tab, with the offered update and the first-run agreement. */
    @Test
    public void homeOpensOnItsMainTabWithUpdateAndAgreementDialogs() {
        QddHomeActivity home = Home.start();
        // The main tab is already selected when setup returns, before any server answer has been
        // handled.
        assertTrue(home.findViewById(R.id.mt_ac_home_main).isSelected());
        // Both the main tab's fragment and the one tagged "tag" must be added before the agreement
        // is handled.
        Home.until(() -> home.getSupportFragmentManager().findFragmentByTag("main") != null
                && home.getSupportFragmentManager().findFragmentByTag("tag") != null);
        agreement().findViewById(R.id.dialog_sure_btn).performClick();
        // The default false means a missing agreement_info key fails this check, so only a stored
        // true passes.
        assertTrue(KVStorage.getDefault().getBoolean("agreement_info", false));
        assertFalse(home.isFinishing());

        // A tap on the mine tab moves the selection, leaving exactly one of the two tabs selected.
        home.findViewById(R.id.mt_ac_home_mine).performClick();
        assertTrue(home.findViewById(R.id.mt_ac_home_mine).isSelected());
        assertFalse(home.findViewById(R.id.mt_ac_home_main).isSelected());
    }

    /** Declining the agreement closes home and leaves it unaccepted. */
    @Test
    public void decliningTheAgreementClosesHome() {
        QddHomeActivity home = Home.start();
        // Cancel finishes home and stores nothing, so agreement_info still reads as its default
        // false.
        agreement().findViewById(R.id.dialog_cancel_btn).performClick();
        assertTrue(home.isFinishing());
        assertFalse(KVStorage.getDefault().getBoolean("agreement_info", false));
    }

    /**
     * Answers the alias string only if the callback runs before listAliases returns, and null
     * otherwise, which is why callers poll it with Home.until.
     */
    private static String aliases() {
        String[] aliases = new String[1];
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                aliases[0] = s;
            }

            @Override
            public void onFailed(String code, String message) {
            }
        });
        return aliases[0];
    }

    /** A login binds the user's push alias; logging out in settings unbinds it and the mine tab shows a guest. */
    @Test
    public void loginBindsThePushAliasAndLogoutUnbindsIt() {
        QddHomeActivity home = Home.start();
        String userId = Home.login();
        // Home.login signs in through the app's model but posts nothing, so the login event is
        // posted here; the alias is expected to be "user_" plus the user id.
        EventBusManager.getInstance().post(new LoginEvent(true));
        assertEquals("user_" + userId, aliases());

        home.findViewById(R.id.mt_ac_home_mine).performClick();
        // Waiting for the login prompt to be gone shows the signed-in mine tab, so its later
        // return to visible can only come from the logout.
        Home.until(() -> home.findViewById(R.id.tv_login) != null && home.findViewById(R.id.tv_login).getVisibility() == View.GONE);
        home.findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = Home.open(SettingActivity.class, Home.started());
        settings.findViewById(R.id.login_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty alias string, not null, marks that the logout unbound the alias.
        Home.until(() -> "".equals(aliases()));
        Home.until(() -> home.findViewById(R.id.tv_login).getVisibility() == View.VISIBLE);
    }

    /** Home locates the device, and the later requests carry its latitude and longitude. */
    @Test
    public void theDeviceLocationReachesTheRequestHeaders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions and an enabled GPS provider are needed before the simulated
        // fix reaches home.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);

        List<String> seen = new CopyOnWriteArrayList<>();
        // The proxy forwards to the real server, so the app keeps working while every request's
        // headers are noted.
        HttpServer recorder = recordingProxy(AppTestSupport.startServer(), seen);
        try {
            System.setProperty("qwxk.server", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
            // launch, not start, so the qwxk.server property set just above still points at the
            // proxy.
            QddHomeActivity home = Home.launch();
            home.findViewById(R.id.mt_ac_home_mine).performClick();
            // Requests without the two headers add "null,null", so only one carrying the simulated
            // values ends the wait.
            Home.until(() -> seen.contains("31.2304,121.4737"));
        } finally {
            // Runs even when the wait fails, so the proxy's port is freed and startServer is
            // called again before the next test.
            recorder.stop(0);
            AppTestSupport.startServer();
        }
    }

    /** Forwards every request to the server, noting each one's latitude and longitude headers. */
    private static HttpServer recordingProxy(String server, List<String> seen) throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", (HttpExchange ex) -> {
            seen.add(ex.getRequestHeaders().getFirst("latitude") + "," + ex.getRequestHeaders().getFirst("longitude"));
            // The request URI starts with a slash and the server URL ends with one, so the first
            // character is dropped.
            HttpURLConnection c = (HttpURLConnection) new URL(server + ex.getRequestURI().toString().substring(1)).openConnection();
            c.setRequestMethod(ex.getRequestMethod());
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                // Only the first value of each header is copied.
                c.setRequestProperty(h.getKey(), h.getValue().get(0));
            }
            byte[] body = readAll(ex.getRequestBody());
            // Output is opened only for a non-empty body, so a bodiless GET stays a plain GET.
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            // From 400 up the answer is read from the error stream, since the input stream would
            // throw.
            byte[] reply = readAll(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream());
            ex.getResponseHeaders().set("Content-Type", c.getContentType());
            // A length of -1 tells HttpServer the answer has no body.
            ex.sendResponseHeaders(c.getResponseCode(), reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        });
        proxy.start();
        return proxy;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Stops when read answers -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A token the server no longer knows clears the stored session and opens login. */
    @Test
    public void anExpiredSessionSendsTheUserToLogin() {
        AppTestSupport.startServer();
        // The stale token and user id are stored before the launch, so the splash start sends them
        // to the server.
        KVStorage.getDefault().saveString("qwdd_token", "expired-token");
        KVStorage.getDefault().saveString("user_id", "0");
        Home.start();
        // The server refuses the unknown token, so the next activity started is login, not home.
        assertEquals("LoginActivity", Home.startedClass());
        // With "" as the default, these hold whether the keys were removed or emptied.
        assertEquals("", KVStorage.getDefault().getString("qwdd_token", ""));
        assertEquals("", KVStorage.getDefault().getString("user_id", ""));
    }
}
