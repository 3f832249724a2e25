/*
 * Takes reward tasks from the task list through done, claimed and doubled against the local test
 * server, checking the server's view after each step through Home.status and Home.gold. The three
 * id constants name tasks in the server's task list. tasksTab opens the tasks tab and waits for
 * its list, dialog waits for the reward dialog to show a given text, and signed builds a finish
 * request signed the way the app signs one. Each test logs in a new user first, so gold starts at
 * zero and every task starts unfinished.
 */
package com.velnono.qwxk.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.helper.GdtVideoAdHelper;
import com.talnofen.main_qwdd.helper.VideoAdHelper;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.model.entiy.ZjbInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.banner.ExpressBannerActivity;
import com.talnofen.main_qwdd.ui.banner.GdtBannerActivity;
import com.talnofen.main_qwdd.ui.task.TaskPresenter;
import com.talnofen.main_qwdd.ui.zjb.HomeZjbFragment;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.velnono.qwxk.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskRewardTest {

    /** Lets late answers land and ButterKnife's click debouncing (a static flag) re-enable itself before the next test. */
    @After
    public void idle() {
        Home.settle();
    }
    /**
     * Ids of the video, game and banner tasks in the server's task list, matched by Home.status.
     */
    private static final String VIDEO = "1205374733555097601";
    private static final String GAME = "1205374733555097602";
    private static final String BANNER = "1205374733555097603";

    private static HomeZjbFragment tasksTab(QddHomeActivity home) {
        home.findViewById(R.id.mt_ac_home_zjb).performClick();
        // Eight adapter items, header included, mark that the task list has loaded.
        Home.until(() -> home.findViewById(R.id.recycler_zjb) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_zjb)).getAdapter().getItemCount() == 8);
        return (HomeZjbFragment) home.getSupportFragmentManager().findFragmentByTag("zjb");
    }

    /** The reward dialog's text of a view, once a dialog showing that text is up. */
    private static String dialog(QddHomeActivity home, int id, String expected) {
        String[] seen = new String[1];
        Home.until(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("tag");
            // The fragment is looked up again on every poll, so a dialog not yet shown or without
            // a view reads as null.
            View v = f == null || f.getView() == null ? null : f.getView().findViewById(id);
            seen[0] = v == null ? null : ((TextView) v).getText().toString();
            return expected.equals(seen[0]);
        });
        // On success the text equals expected, so callers use the return value mainly as a wait.
        return seen[0];
    }

    private static RequestTaskFinishBody signed(String taskId) throws IllegalAccessException {
        RequestTaskFinishBody body = new RequestTaskFinishBody();
        // A fresh nonce and the current time make each call a new request, so a repeat is not a
        // copy of the first.
        body.setNonce(UUID.randomUUID().toString());
        body.setTaskId(taskId);
        body.setTimestamp(String.valueOf(System.currentTimeMillis()));
        body.setUpstreamPage("home");
        // The signature is computed from a map of the body's fields before its own field is set.
        body.setSignature(SignatureUtil.getSignatureString(SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(body))));
        return body;
    }

    /**
     * The tasks tab lists the tasks; a video task is done, claimed, and its reward doubled. Its
     * wait counts down on the row that shows it alone, and a reload with no tasks left empties the list.
     */
    @Test
    public void tasksTabVideoTaskIsDoneClaimedAndDoubled() {
        Home.login();
        QddHomeActivity home = Home.start();
        tasksTab(home);
        RecyclerView list = home.findViewById(R.id.recycler_zjb);
        // The header's coin total comes from the server's task data.
        assertEquals("1410", ((TextView) home.findViewById(R.id.tv_coin_total)).getText().toString());
        assertEquals("看视频领金币", ((TextView) Home.row(list, 0, R.id.tv_title)).getText().toString());

        // The first tap plays the video, which marks the task done and its row ready to claim.
        Home.row(list, 0, R.id.tv_btn).performClick();
        Home.until(() -> "待领取".equals(((TextView) Home.row(list, 0, R.id.tv_btn)).getText().toString()));
        assertEquals("UNCLAIMED", Home.status(VIDEO));
        // The second tap claims: the dialog shows the 100 and the server's balance goes from 0 to
        // 100.
        Home.row(list, 0, R.id.tv_btn).performClick();
        dialog(home, R.id.tv_two, "+100");
        assertEquals("100", Home.gold());
        TextView doubleIt = home.getSupportFragmentManager().findFragmentByTag("tag").getView().findViewById(R.id.tv_three);
        assertEquals("看视频翻倍得金币", doubleIt.getText().toString());
        FrameLayout banner = home.getSupportFragmentManager().findFragmentByTag("tag").getView().findViewById(R.id.express_container);
        // The reward dialog carries one ad view in its banner container.
        assertEquals(1, banner.getChildCount());
        doubleIt.performClick();
        // Doubling adds the same 100 again, so the balance reaches 200.
        dialog(home, R.id.tv_one, "恭喜翻倍成功获得 100 金币");
        assertEquals("200", Home.gold());

        TextView button = (TextView) Home.row(list, 0, R.id.tv_btn);
        // After the claim the row counts down its wait in seconds.
        Home.until(() -> button.getText().toString().endsWith("秒"));
        // Binding data position 2 into the second holder makes that row show another task, so only
        // the first row's countdown may keep running.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(1), 2);
        // Two seconds of looper time run the countdown out, and the button returns to its start
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("去完成", button.getText().toString());
        ZjbInfoResponse none = new ZjbInfoResponse();
        // An empty item list stands for a reload with no tasks left.
        none.setItemList(new ArrayList<>());
        ((HomeZjbFragment) home.getSupportFragmentManager().findFragmentByTag("zjb")).updateData(none);
        assertEquals(2, list.getAdapter().getItemCount()); // the header and the empty view
    }

    /** Both reward-video helpers (Pangle, GDT) play to the end and the task is credited (task1). */
    @Test
    public void rewardVideoHelpersCreditTheirTask() {
        Home.login();
        QddHomeActivity home = Home.start();
        HomeZjbFragment tab = tasksTab(home);
        // Building a helper starts its video, and the video's end reports the task done on the
        // server.
        new VideoAdHelper(home, new TaskEntity("看视频领金币", "VIDEO", "video", VIDEO, "home"), tab);
        Home.until(() -> "UNCLAIMED".equals(Home.status(VIDEO)));
        // The second helper runs on a different task, so its status is checked apart from the
        // first.
        new GdtVideoAdHelper(home, new TaskEntity("互动小游戏", "VIDEO", "video", GAME, "home"), tab);
        Home.until(() -> "UNCLAIMED".equals(Home.status(GAME)));
    }

    /** A banner task (main tab slot) shows its banner through the Pangle or GDT stand-in and reports the task done. */
    @Test
    public void bannerTasksShowTheBannerAndReportTheTask() {
        Home.login();
        QddHomeActivity home = Home.start();
        Home.until(() -> "浏览推荐广告".equals(((TextView) home.findViewById(R.id.tv_title_3)).getText().toString()));
        // The third slot is the banner task, and its intent is kept to start the second banner
        // screen.
        home.findViewById(R.id.ll_3).performClick();
        Intent banner = Home.started();
        ExpressBannerActivity express = Home.open(ExpressBannerActivity.class, banner);
        // The banner screen reports the task, so the server shows it ready to claim.
        Home.until(() -> "UNCLAIMED".equals(Home.status(BANNER)));
        assertEquals("广告", ((TextView) ((FrameLayout) express.findViewById(R.id.express_container)).getChildAt(0)).getText());

        // A new login gives a user whose banner task is not yet done, so the second wait is not
        // met at once.
        Home.login();
        // The same intent with its class switched to the GDT screen carries the same extras.
        GdtBannerActivity gdt = Home.open(GdtBannerActivity.class, banner.setClass(RuntimeEnvironment.getApplication(), GdtBannerActivity.class));
        Home.until(() -> "UNCLAIMED".equals(Home.status(BANNER)));
        assertEquals(1, ((FrameLayout) gdt.findViewById(R.id.express_container)).getChildCount());
    }

    /** A claim pays once, and so does its double; the refusals reach the user. */
    @Test
    public void aClaimAndItsDoublePayOnce() throws Exception {
        Home.login();
        QddHomeActivity home = Home.start();
        HomeZjbFragment tab = tasksTab(home);
        // Marks the video task done directly, with no video played.
        tab.onVideoComplete(new TaskEntity("看视频领金币", "VIDEO", "video", VIDEO, "home"));
        Home.until(() -> "UNCLAIMED".equals(Home.status(VIDEO)));
        TaskPresenter tasks = new TaskPresenter(tab);
        // The presenter is built on the tab and given signed bodies, so claims skip the dialog.
        tasks.requsetPostFinishTask2(signed(VIDEO));
        Home.until(() -> "100".equals(Home.gold()));
        // A second claim of the same task pays nothing, and its refusal is shown as a message.
        tasks.requsetPostFinishTask2(signed(VIDEO));
        Home.until(() -> AppTestSupport.shown("没有可领取的奖励"));
        tasks.requsetDouble(signed(VIDEO));
        Home.until(() -> "200".equals(Home.gold()));
        // A second double is refused in the same way, and the balance stays at 200.
        tasks.requsetDouble(signed(VIDEO));
        Home.until(() -> AppTestSupport.shown("没有可翻倍的奖励"));
        assertEquals("200", Home.gold());
        // After the claim and the double the task is back in WAIT.
        assertEquals("WAIT", Home.status(VIDEO));
    }
}
