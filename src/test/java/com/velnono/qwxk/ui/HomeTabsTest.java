/*
 * Checks each tab of the home screen against the local test server: the main tab's tiles and task
 * slots, the activities list, the news page's JavaScript bridge, the mine tab's profile and
 * entries, and where a guest's taps lead. Tests that need a session call Home.login before
 * Home.start, so the launch already sends the token. Every tap is checked by the next activity the
 * app starts, read through Home.startedClass or Home.started, and every wait for server data goes
 * through Home.until. The last test signs in and out through the screens themselves and checks
 * that the main tab follows the session without the mine tab being opened.
 */
package com.velnono.qwxk.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.ui.AccountFlows;
import com.talnofen.main_qwdd.ui.login.LoginActivity;
import com.talnofen.main_qwdd.ui.main.HomeMainFragment;
import com.talnofen.main_qwdd.ui.setting.SettingActivity;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.velnono.qwxk.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /** Lets late answers land and ButterKnife's click debouncing (a static flag) re-enable itself before the next test. */
    @After
    public void idle() {
        Home.settle();
    }

    /**
     * Throws if the view is missing or is not a TextView.
     */
    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The main tab lists the home page's tiles and fills the eight task slots; a slot and a tile route by kind. */
    @Test
    public void mainTabShowsTilesAndSlotsAndRoutesByKind() {
        Home.login();
        QddHomeActivity home = Home.start();
        // The first slot's title comes from the server, so waiting on it shows that the home data
        // has arrived.
        Home.until(() -> "看视频领金币".equals(text(home, R.id.tv_title_1)));
        assertEquals("100", text(home, R.id.tv_amount_1));
        assertEquals("宠物饲养", text(home, R.id.tv_title_8));
        RecyclerView popular = home.findViewById(R.id.recycler_main_wzjb);
        // These item counts match the data the server gives for the two lists.
        assertEquals(3, popular.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycler_main_rmhd)).getAdapter().getItemCount());

        // The third slot's kind decides the route, here to the banner activity.
        home.findViewById(R.id.ll_3).performClick();
        assertEquals("ExpressBannerActivity", Home.startedClass());
        // Home.row lays the list out and skips the header, so data position 0 is the first tile.
        Home.row(popular, 0, R.id.img).performClick();
        assertEquals("GameCenterActivity", Home.startedClass());
    }

    /** A task slot tapped before the home data has come does nothing. */
    @Test
    public void aSlotTappedBeforeTheHomeDataDoesNothing() {
        AppTestSupport.startServer();
        // A bare AppCompatActivity hosts the fragment, and the looper is not run, so no home data
        // arrives before the tap.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeMainFragment()).commitNow();
        host.findViewById(R.id.ll_1).performClick();
        // The application's shadow is asked directly, because Home.started waits for a start and
        // none is expected here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The activities tab lists the activities under its header; a button opens the activity, the header my rewards. */
    @Test
    public void activitiesTabListsActivitiesAndOpensThem() {
        Home.login();
        QddHomeActivity home = Home.start();
        home.findViewById(R.id.mt_ac_home_hdz).performClick();
        // Six adapter items, header included, mark that the activities list has loaded.
        Home.until(() -> home.findViewById(R.id.recycler_hdz) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_hdz)).getAdapter().getItemCount() == 6);
        RecyclerView list = home.findViewById(R.id.recycler_hdz);
        assertEquals("宠物饲养", ((TextView) Home.row(list, 0, R.id.tv_title)).getText().toString());
        // The second row's button text is checked apart from the first row's title.
        assertEquals("马上聚财", ((TextView) Home.row(list, 1, R.id.tv_btn)).getText().toString());

        Home.row(list, 0, R.id.tv_btn).performClick();
        // The row's button sends its task code as an extra, which is checked instead of the class.
        assertEquals("07GEHN", Home.started().getStringExtra("task_code"));
        // The header's rewards link leads to WdzjActivity.
        home.findViewById(R.id.tv_mymoney).performClick();
        assertEquals("WdzjActivity", Home.startedClass());
    }

    /** The news tab's page gets the JS bridge: signatures with the app certificate and the request headers. */
    @Test
    public void newsTabPageHasTheSignatureAndHeaderBridge() throws Exception {
        Home.login();
        QddHomeActivity home = Home.start();
        View newsTab = home.findViewById(R.id.mt_ac_home_news);
        assertEquals(View.VISIBLE, newsTab.getVisibility());
        newsTab.performClick();
        Home.until(() -> home.findViewById(R.id.web_layout) != null);
        // The page's WebView is the first child of the web_layout container.
        WebView web = (WebView) ((FrameLayout) home.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals("https://news.app.example/#/", shadowOf(web).getLastLoadedUrl());

        // The bridge is looked up under the name the page uses, and its methods are called by
        // reflection with access forced.
        Object bridge = shadowOf(web).getJavascriptInterface("forInternal");
        Method sign = bridge.getClass().getDeclaredMethod("getSignString", String.class);
        Method headers = bridge.getClass().getDeclaredMethod("getLocalHeader");
        sign.setAccessible(true);
        headers.setAccessible(true);
        // The certificate hash comes from the property set when the test server starts, so the app
        // and the test share one value.
        String certSha1 = System.getProperty("qwxk.server.certSha1");
        // The expected signature is the lower-case SHA-1 of the given timestamp followed by the
        // certificate hash.
        assertEquals(EncryptUtils.encryptSHA1ToString("1700000000000" + certSha1).toLowerCase(), sign.invoke(bridge, "1700000000000"));
        String json = (String) headers.invoke(bridge);
        // The JSON from the bridge must carry the token stored by Home.login and the app's package
        // name.
        assertTrue(json, json.contains("\"token\":\"" + Home.token + "\"") && json.contains("\"packageName\":\"com.velnono.qwxk\""));
        // a link to another site opens outside the tab, away from the bridge
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/"));
        // The link leaves as an intent whose data is the URL itself.
        assertEquals("https://other.example/", Home.started().getDataString());
    }

    /** The mine tab shows the profile, balances, icon grid and banner, copies the invite code and opens each entry. */
    @Test
    public void mineTabShowsTheUserAndOpensEveryEntry() {
        Home.login();
        QddHomeActivity home = Home.start();
        home.findViewById(R.id.mt_ac_home_mine).performClick();
        // The user is read from the server, so the expected nickname, invite code and balance need
        // no fixed values.
        JsonObject user = Home.call("GET", "api/user/basic", null).getAsJsonObject("data");
        // The nickname's arrival marks that the mine tab has loaded the user.
        Home.until(() -> text(home, R.id.tv_nickname).equals(user.get("nickname").getAsString()));
        assertEquals("邀请码：" + user.get("inviteCode").getAsString(), text(home, R.id.tv_invite));
        assertEquals(user.get("totalGoldCoinYuan").getAsString(), text(home, R.id.tv_balance));
        assertEquals(View.GONE, home.findViewById(R.id.tv_login).getVisibility());
        RecyclerView icons = home.findViewById(R.id.rv_icon);
        // Five icons in the grid mark that the icon list has come.
        Home.until(() -> icons.getAdapter().getItemCount() == 5);
        FrameLayout banner = home.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.express_container);
        assertEquals("广告", ((TextView) banner.getChildAt(0)).getText());

        home.findViewById(R.id.iv_copy).performClick();
        // A condition that is true at once runs the looper a single ten-millisecond step, letting
        // the copy finish.
        Home.until(() -> true);
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.get("inviteCode").getAsString(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The two arrays pair up by index, twelve entries each, so entries[i] must open
        // screens[i].
        int[] entries = {R.id.ll_setting, R.id.iv_msg_center, R.id.ll_sign, 2131427577, 2131427578, 2131427588,
                R.id.ll_feedback, 2131427585, 2131427587, R.id.ll_gold_balance, R.id.ll_problem, R.id.iv_avatar};
        // Some screens appear twice, since two different entries route to the same activity.
        String[] screens = {"SettingActivity", "MsgCenterActivity", "SignActivity", "RealnameEditActivity",
                "ExchangeListActivity", "ExchangeListActivity", "FeedbackActivity", "InviteActivity",
                "GoldDetailActivity", "GoldDetailActivity", "WebViewActivity", "UserInfoEditActivity"};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i], Home.startedClass());
        }
        // The grid's first icon routes by its kind, here to the game centre.
        Home.row(icons, 0, R.id.img_icon).performClick();
        assertEquals("GameCenterActivity", Home.startedClass());
    }

    /** A guest who taps a login-only entry (invite, profile, withdraw shortcut) is sent to login. */
    @Test
    public void aGuestTappingLoginOnlyEntriesGoesToLogin() {
        QddHomeActivity home = Home.start();
        home.findViewById(R.id.mt_ac_home_mine).performClick();
        // Without a login the nickname is still filled in, which marks that the tab has loaded.
        Home.until(() -> home.findViewById(R.id.tv_nickname) != null && !text(home, R.id.tv_nickname).isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_login).getVisibility());
        // Each of the three entries must lead to login, not to its own screen.
        for (int id : new int[]{2131427585, R.id.iv_avatar, R.id.tv_login}) {
            home.findViewById(id).performClick();
            assertEquals("LoginActivity", Home.startedClass());
        }
        home.findViewById(R.id.mt_ac_home_zjb).performClick();
        // The tasks tab's tip is checked too, since it also needs a session.
        Home.until(() -> home.findViewById(R.id.ll_tips) != null);
        home.findViewById(R.id.ll_tips).performClick();
        assertEquals("LoginActivity", Home.startedClass());
    }

    /** The stored user follows the session whatever tab is open: a login from the main tab, then a logout in settings. */
    @Test
    public void theMainTabKnowsALoginAndALogoutWithoutTheMineTab() {
        QddHomeActivity home = Home.start();
        // The fourth slot's title marks that the main tab's data has arrived.
        Home.until(() -> "邀请好友".equals(text(home, R.id.tv_title_4)));
        // Without a session this slot leads to login, which is opened and filled in.
        home.findViewById(R.id.ll_4).performClick();
        LoginActivity login = Home.open(LoginActivity.class, Home.started());
        // A fresh number each run, so every test signs in as a new user.
        String mobile = AccountFlows.newMobile();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(mobile);
        login.findViewById(R.id.btn_sms).performClick();
        // The test server keeps the last code it sent for each number, so the test reads it
        // instead of a message.
        Home.until(() -> StandInServer.lastSmsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.edt_sms)).setText(StandInServer.lastSmsCode(mobile));
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing marks that the server accepted the code.
        Home.until(login::isFinishing);
        // the user is loaded on the login, with no mine tab to do it
        Home.until(() -> !MainUtil.isNeedLogin());
        home.findViewById(R.id.ll_4).performClick();
        // Once the stored user is set, the same slot routes to the invite screen.
        assertEquals("InviteActivity", Home.startedClass());

        // Settings are opened through the router, so the mine tab is never shown.
        ARouterManager.gotoSettingActivity(home);
        SettingActivity settings = Home.open(SettingActivity.class, Home.started());
        settings.findViewById(R.id.login_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the answers still on their way from the login (of earlier screens too) land before the tap
        Home.settle();
        home.findViewById(R.id.ll_4).performClick();
        // After the logout the slot again leads to login.
        assertEquals("LoginActivity", Home.startedClass());
    }
}
