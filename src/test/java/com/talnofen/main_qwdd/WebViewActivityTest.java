/*
 * Checks the web screen's JavaScript bridge, its back-key handling, and its link and geolocation
 * rules, using a shadow WebView that records every loadUrl. Each test opens the screen through
 * ARouterManager from a bare Activity. It then takes the first child of web_layout as the WebView
 * and extracts its RecordingWebView shadow. Bridge methods are found by name and invoked
 * reflectively on a separate thread. Any answer the app sends back to the page as a javascript:
 * URL is then read from the recorded list.
 */
package com.talnofen.main_qwdd;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.support.common.util.kv.KVStorage;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.Constant;
import com.talnofen.main_qwdd.ui.morningsign.MorningCallWdzjActivity;
import com.talnofen.main_qwdd.web.WebViewActivity;
import com.velnono.qwxk.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.talnofen.main_qwdd.ActivityScreensTest.open;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The web page's JS bridge ("forInternal") answers the page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewActivityTest.RecordingWebView.class)
public class WebViewActivityTest {

    /** Keeps every URL the app loads, scripts sent back to the page included. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Kept in load order; the video test reads the last two entries as a pair.
         */
        final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // The parent call is kept so that getLastLoadedUrl and the other ShadowWebView
            // accessors still report this load.
            super.loadUrl(url);
            loaded.add(url);
        }
    }

    @Before
    public void setUp() {
        // Runs before every test; the tests that need the base URL call startServer again to read
        // it.
        AppTestSupport.startServer();
    }

    /** Calls a bridge method on another thread, as the page's script does, and answers its result. */
    private static Object call(Object bridge, String name, Object... args) throws Exception {
        // Takes the first declared method with the given name, so overloads are not told apart and
        // the arguments must fit that one. get() throws if no method has the name.
        Method method = Arrays.stream(bridge.getClass().getDeclaredMethods())
                .filter(m -> m.getName().equals(name)).findFirst().get();
        // Lets bridge methods that are not public be invoked as well.
        method.setAccessible(true);
        AtomicReference<Object> result = new AtomicReference<>();
        // The method runs on a thread other than the test's own, as calls from the page's script
        // do.
        Thread page = new Thread(() -> {
            try {
                result.set(method.invoke(bridge, args));
            } catch (ReflectiveOperationException e) {
                // An exception here ends only the helper thread. join still returns, and the
                // caller gets null.
                throw new IllegalStateException(e);
            }
        });
        page.start();
        // join waits until the call has finished, so the result has been set before it is read.
        page.join();
        return result.get();
    }

    @Test
    public void bridgePlaysTheVideoSignsGivesTheHeadersAndOpensTheMorningRecord() throws Exception {
        String base = AppTestSupport.startServer();
        AppTestSupport.login("13700000241");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity activity = open(() -> ARouterManager.gotoWebviewActivity(home, "早起打卡", base + "page/getup"));
        WebView web = (WebView) ((FrameLayout) activity.findViewById(R.id.web_layout)).getChildAt(0);
        RecordingWebView page = Shadow.extract(web);
        // The first load is the URL passed to the route.
        assertEquals(base + "page/getup", page.getLastLoadedUrl());
        // forInternal is the name under which the screen registered the bridge.
        Object bridge = page.getJavascriptInterface("forInternal");

        call(bridge, "gotoAdVideo");
        // The video outcome reaches the page as javascript: loads. The test waits for CLOSE, then
        // requires COMPLETE directly before it as the last two loads.
        waitFor(() -> page.loaded.contains("javascript:Ad.onVideoStateChanged('CLOSE')"));
        assertEquals(Arrays.asList("javascript:Ad.onVideoStateChanged('COMPLETE')", "javascript:Ad.onVideoStateChanged('CLOSE')"),
                page.loaded.subList(page.loaded.size() - 2, page.loaded.size()));

        // SHA-1 of the text and the app certificate's SHA-1, as the server checks signatures
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(("1700000000000abc" + System.getProperty("qwxk.server.certSha1"))
                .getBytes(StandardCharsets.UTF_8));
        // The expected signature is the digest written as 40 lowercase hex digits. BigInteger with
        // signum 1 reads the 20 bytes as a positive number, and %040x pads back any leading zeros
        // that plain hex conversion would drop.
        assertEquals(String.format("%040x", new BigInteger(1, sha)), call(bridge, "getSignString", "1700000000000abc"));

        // The header answer is a JSON string; its token must equal the one that login stored.
        JsonObject headers = new Gson().fromJson((String) call(bridge, "getLocalHeader"), JsonObject.class);
        assertEquals(KVStorage.getDefault().getString(Constant.TOKEN, null), headers.get("token").getAsString());
        assertEquals("com.velnono.qwxk", headers.get("packageName").getAsString());
        assertEquals("1", headers.get("phSys").getAsString());

        call(bridge, "gotoMorningCallZhanji");
        // This bridge call starts an activity instead of loading a page, so the started intent is
        // checked.
        Intent next = AppTestSupport.nextStartedActivity();
        assertEquals(MorningCallWdzjActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backGoesBackInThePageAndASecondQuickBackReloadsTheFirstPage() throws Exception {
        // No login here, because back navigation needs no account.
        String base = AppTestSupport.startServer();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity activity = open(() -> ARouterManager.gotoWebviewActivity(home, "赚钱攻略", base + "page/earn"));
        WebView web = (WebView) ((FrameLayout) activity.findViewById(R.id.web_layout)).getChildAt(0);
        RecordingWebView page = Shadow.extract(web);
        // The shadow is told the page can go back, so the first back press goes back in history
        // instead of leaving.
        page.setCanGoBack(true);
        // A second page is loaded so that the view is no longer on its first page.
        web.loadUrl(base + "page/problem");

        // First back press: goBack is called once.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        // A second back press straight after does not call goBack again. Instead, the history is
        // cleared, the first URL is reloaded, and the activity stays open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(page.wasClearHistoryCalled());
        assertEquals(base + "page/earn", page.getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideAndNoPageIsGivenTheLocation() throws Exception {
        String base = AppTestSupport.startServer();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity activity = open(() -> ARouterManager.gotoWebviewActivity(home, "赚钱攻略", base + "page/earn"));
        WebView web = (WebView) ((FrameLayout) activity.findViewById(R.id.web_layout)).getChildAt(0);
        RecordingWebView page = Shadow.extract(web);
        // A same-site URL returns false, so the WebView loads it itself. Another site returns true
        // and is handed out as an ACTION_VIEW intent.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(web, base + "page/problem"));
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/"));
        Intent outside = AppTestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://other.example/", outside.getDataString());

        // The flag starts true, so the check also fails if the prompt is never answered. It ends
        // false only when the callback gets allow and retain both false.
        boolean[] allowed = {true};
        page.getWebChromeClient().onGeolocationPermissionsShowPrompt(base, (origin, allow, retain) -> allowed[0] = allow || retain);
        assertFalse(allowed[0]);
    }
}
