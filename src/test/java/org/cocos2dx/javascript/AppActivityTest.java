/*
 * Robolectric tests that call AppActivity's static bridge methods the way the game's JavaScript
 * does, then check what comes out: script strings evaluated through Cocos2dxJavascriptJavaBridge,
 * events in AppLog and ReportUtil, the clipboard, started activities, views, dialogs and download
 * requests. Before each test, startGame starts TestServer, grants phone-state and storage
 * permissions, sets Constant's ad flag and unit ids, and builds the activity. Answers arrive on
 * the paused main looper, sometimes after work on other threads, so the helpers run the looper and
 * poll until the expected value appears. The static fields of Constant, AdReportUtil and AppInfo
 * are shared by every test, so each expectation depends on values set earlier in the same test or
 * in startGame.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velnono.qwxk.R;
import com.velnono.qwxk.TestServer;
import com.velnono.qwxk.wxapi.WXEntryActivity;
import com.xr.coresdk.common.AppInfo;
import com.xr.coresdk.report.ReportUtil;

import org.cocos2dx.javascript.ad.Constant;
import org.cocos2dx.javascript.util.AdReportUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The game screen's JS bridge, as JS calls it, on the stand-ins and the stand-in server. */
@RunWith(RobolectricTestRunner.class)

public class AppActivityTest {
    /**
     * The game screen built fresh for each test. Tests call AppActivity's static methods, then
     * inspect this instance's clipboard, views, fragments and started intents.
     */
    private AppActivity activity;

    /**
     * The server and the permissions must be in place before setup() takes the activity through
     * create, start and resume in one call.
     */
    @Before
    public void startGame() throws Exception {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the plan SplashAppActivity decrypts before it opens the game
        Constant.isShowGromore = true;
        // Short distinct unit ids let later assertions tell each ad kind apart in ReportUtil
        // events. For example, the interstitial is reported as "AD|Interstitial|0|i1|...".
        Constant.AD_VIDEO = "v1";
        Constant.AD_INTER = "i1";
        Constant.AD_FULL_VIDEO = "f1";
        Constant.AD_CSJ_BANNER = "c1";
        Constant.AD_GDT_BANNER = "g1";
        // idle() then runs the tasks that setup posted to the paused main looper.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    @Test
    public void bridgeCallsAnswerJsWithTheStringsTheCodeBuilds() throws Exception {
        // reward video: the preloaded GroMore ad plays, and JS gets the reported eCPM (none bid: 0.01)
        AppActivity.onCocosPlayVideoAd("onVideo");
        // awaitEval polls because the answer is posted back only after the ad has played.
        awaitEval("onVideo('0.01');");
        // getEcpm answers through its own callback with the same value the video callback carried.
        AppActivity.getEcpm("onEcpm");
        awaitEval("onEcpm('0.01');");
        // With GroMore off, the callback is evaluated with no argument. So the expected string is
        // "onVideo2();" and not the eCPM form.
        Constant.isShowGromore = false;
        AppActivity.onCocosPlayVideoAd("onVideo2");
        awaitEval("onVideo2();");

        AppActivity.getWxAppId("onWx");
        awaitEval("onWx('YOUR_WX_APP_ID');");

        // onLocalInfo reads these static fields, so each gets a distinct value to prove its
        // position in the answer: androidId, ip, imei, mac, brand, OS version, oaid, then channel
        // C1, version 1.0.0, app id, and ad_id last. The empty imei still appears as ''.
        AdReportUtil.androidId = "aid";
        AdReportUtil.ip = "10.0.0.8";
        AdReportUtil.imei = "";
        AdReportUtil.mac = "02:00";
        AdReportUtil.device_brand = "brand";
        AdReportUtil.os_version = "15";
        AdReportUtil.oaid = "o1";
        AdReportUtil.ad_id = "AD1";
        AppActivity.onLocalInfo("onInfo");
        awaitEval("onInfo('aid','10.0.0.8','','02:00','brand','15','o1','C1','1.0.0','YOUR_APP_ID','AD1');");

        // WeChat login: WeChat answers the login request at WXEntryActivity, which hands the code on
        AppActivity.WeChatLogin();
        // Lets the login request be sent before WeChat's reply is simulated.
        idle();
        // The response is packed into a Bundle with WeChat's token key and sent through
        // MMessageActV2 to WXEntryActivity, as WeChat would send it. Under Robolectric the send
        // only records the intent.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-7";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(activity, args);
        // The recorded intent is used to build WXEntryActivity by hand. Its setup is what passes
        // the code on to JS.
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();
        // This callback uses double quotes and a window. prefix, unlike the single-quoted answers
        // above, and the match is exact.
        awaitEval("window.WeChatLoginCb(\"wx-code-7\")");
        // getCode answers with the code received above, so that code stays available after
        // WeChatLoginCb has run.
        AppActivity.getCode();
        awaitEval("window.WeChatLogin2('wx-code-7');");

        // shares go to WeChat's SDK (not installed here) with the launcher icon as thumbnail
        AppActivity.share("/sdcard/shot.png");
        AppActivity.shareWeb("https://example.com/invite");
        // reportEvent takes "key:value". The uuid key is checked below to land in AppInfo.userId.
        AppActivity.reportEvent("level:5");
        AppActivity.reportEvent("uuid:u-42");
        AppActivity.copy("invite-9");
        AppActivity.finishNewGuide();
        // Runs the work these calls posted before the assertions read their results.
        idle();
        assertEquals("u-42", AppInfo.userId);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-9", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Only the newest AppLog event is checked: it must be named growth_dispatcher and its JSON
        // must carry ad_id AD1, set above.
        String growth = AppLog.getEvents().get(AppLog.getEvents().size() - 1);
        assertTrue(growth, growth.startsWith("growth_dispatcher ") && growth.contains("\"ad_id\":\"AD1\""));

        AppActivity.splashView();
        idle();
        assertEquals(SplashAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // back: the first release only warns (a second within a second would end the process)
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("再按一下将退出游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoAskedForRightAfterOneShownOnLoadPlaysAFreshOne() throws Exception {
        // the preloaded ad plays; its reload fails, so nothing is cached for the next request
        Constant.AD_VIDEO = "";
        AppActivity.onCocosPlayVideoAd("first");
        awaitEval("first('0.01');");
        Constant.AD_VIDEO = "v1";
        // the next ad plays as soon as it loads (the loading dialog goes) ...
        AppActivity.onCocosPlayVideoAd("again");
        // Stepping one task at a time, instead of calling idle(), stops as soon as the loading
        // dialog closes, with a cap of 50 tasks. The next request then arrives before the reload
        // started for the first "again" has run.
        int tasks = 0;
        do {
            shadowOf(Looper.getMainLooper()).runOneTask();
        } while (ShadowDialog.getLatestDialog().isShowing() && ++tasks < 50);
        // ... and the game asks again as it closes, before its reload has loaded: a fresh ad plays
        AppActivity.onCocosPlayVideoAd("again");
        // Both requests use the same callback name, so two identical entries show that each
        // request played its own ad.
        await(() -> Collections.frequency(Cocos2dxJavascriptJavaBridge.getEvaluated(), "again('0.01');") == 2);
    }

    @Test
    public void adsShowThroughGroMoreAndBannerHides() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        AppActivity.bannerGDTShow();
        idle();
        // The banner container is the content view's last child right after the GDT show, and it
        // must hold exactly one ad view.
        ViewGroup banner = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(1, banner.getChildCount());
        AppActivity.bannerCSJShow();
        AppActivity.interactionView();
        AppActivity.playFullVideoAd();
        AppActivity.san();
        idle();
        // Each shown ad is reported as AD|kind|0|unit id followed by this tail: channel C1, app
        // id, then ad_id, imei, androidId, oaid and mac from AdReportUtil. For example:
        // "AD|Interstitial|0|i1|0|C1|YOUR_APP_ID|...".
        String tail = "|0|C1|YOUR_APP_ID|" + AdReportUtil.ad_id + "|" + AdReportUtil.imei + "|" + AdReportUtil.androidId
                + "|" + AdReportUtil.oaid + "|" + AdReportUtil.mac;
        for (String shown : new String[]{"Banner|0|g1", "Banner|0|c1", "Interstitial|0|i1", "FullVideo|0|f1"}) {
            assertTrue(shown, ReportUtil.getInstance().getEvents().contains("AD|" + shown + tail));
        }
        // the CSJ banner replaced the GDT one in the same container; the express ad has its own
        assertEquals(1, banner.getChildCount());
        assertEquals("Express", ((TextView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0)).getText());

        AppActivity.bannerHide();
        idle();
        // Hiding makes the container GONE but keeps it in the view tree.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void upgradeCheckOffersTheNewerVersionForDownload() throws Exception {
        // The upgrade dialog appears only after the server's answer, so the fragment is awaited by
        // its tag.
        AppActivity.requestPer();
        DialogFragment dialog = await(() -> (DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("DownloadTaskDialogFragment"));
        assertTrue(dialog.getDialog().isShowing());
        View view = dialog.getView();
        assertEquals("新版本上线", ((TextView) view.findViewById(R.id.download_title)).getText().toString());
        assertEquals("版本：1.1.0", ((TextView) view.findViewById(R.id.download_version)).getText().toString());
        assertEquals("大小：12.6M", ((TextView) view.findViewById(R.id.download_size)).getText().toString());

        // Tapping update must enqueue exactly one DownloadManager request, whose URL ends with the
        // offered version's apk name.
        view.findViewById(R.id.download_update).performClick();
        idle();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getUri().toString().endsWith("/download/qwxk-game-1.1.0.apk"));
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock, so delayed
     * tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each of up to 200 rounds advances the looper clock by 50 ms and then checks. null and
     * Boolean.FALSE mean "not yet"; any other value is returned, so the helper can wait on a
     * condition or fetch an object. The 20 ms sleep gives work on other threads, such as server
     * calls, time to finish. In total it waits up to 10 s of looper time and about 14 s of real
     * time.
     */
    private static <T> T await(Callable<T> check) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = check.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        // fail throws, so the return below exists only because the method must return a value.
        fail("timed out");
        return null;
    }

    /**
     * Matches only a script evaluated with exactly this text.
     */
    private static void awaitEval(String script) throws Exception {
        await(() -> Cocos2dxJavascriptJavaBridge.getEvaluated().contains(script));
    }
}
