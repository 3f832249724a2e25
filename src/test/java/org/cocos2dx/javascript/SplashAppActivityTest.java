/*
 * Robolectric tests of SplashAppActivity, the start screen, run against TestServer. The first test
 * takes it through full setup and waits until it finishes and starts AppActivity. By then it must
 * have stored a 32-hex user id, the app id, the catalogue's ad plan, the AppLog config and a
 * reported splash show. The second test only creates the screen, so the splash cannot show, and
 * checks that the game still opens. Each test starts the server and grants permissions before
 * building the activity.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.applog.AppLog;
import com.velnono.qwxk.R;
import com.velnono.qwxk.TestServer;
import com.xr.coresdk.common.AppInfo;
import com.xr.coresdk.report.ReportUtil;

import org.cocos2dx.javascript.ad.Constant;
import org.cocos2dx.javascript.util.AdReportUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Cocos version's start screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)

public class SplashAppActivityTest {

    @Test
    public void storesUuidDecryptsPlanInitsSdksShowsSplashThenOpensGame() throws Exception {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so that the check below can only pass with an id the screen generated itself.
        AppInfo.userId = "";
        SplashAppActivity activity = Robolectric.buildActivity(SplashAppActivity.class).setup().get();

        // Each round advances the looper 100 ms and sleeps 20 ms so server calls on other threads
        // can finish. The cap is 300 rounds, or 30 s of looper time.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());

        // Must be exactly 32 lowercase hex digits.
        assertTrue(AppInfo.userId, AppInfo.userId.matches("[0-9a-f]{32}"));
        assertEquals("YOUR_APP_ID_C1", AppInfo.appId);
        // the catalogue's plan: appKey_advertiserId_adId_video_inter_splash_fullVideo_csjBanner_gdtBanner
        assertEquals("5001000_1700000000001_AD1001_946000001_946000002_887000001_946000003_946000004_8000000001",
                String.join("_", AdReportUtil.appKey, AdReportUtil.advertiserId, AdReportUtil.ad_id, Constant.AD_VIDEO,
                        Constant.AD_INTER, Constant.AD_SPLASH, Constant.AD_FULL_VIDEO, Constant.AD_CSJ_BANNER,
                        Constant.AD_GDT_BANNER));
        assertTrue(Constant.isShowGromore);
        assertEquals("YOUR_RANGER_APPKEY", AppLog.getInitConfig().getAid());
        // the GroMore splash was put in the container and its show reported with the plan's ad id
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount());
        // Same layout as the game's ad events, with the plan's splash unit and ad_id AD1001.
        assertTrue(ReportUtil.getInstance().getEvents().contains("AD|Splash|0|887000001|0|C1|YOUR_APP_ID|AD1001|"
                + AdReportUtil.imei + "|" + AdReportUtil.androidId + "|" + AdReportUtil.oaid + "|" + AdReportUtil.mac));
    }

    @Test
    public void splashAdThatFailsToShowStillOpensGame() throws Exception {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the screen is created but never comes on view, so the loaded splash ad cannot show in it
        SplashAppActivity activity = Robolectric.buildActivity(SplashAppActivity.class).create().get();

        // Shorter cap: 100 rounds, or 10 s of looper time.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
