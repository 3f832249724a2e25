/*
 * Tests that the invite screen shares the user's code and that the tasks tab credits the invite
 * task only when it opened the screen itself. A helper waits for a host activity to start the
 * invite screen for a result, builds the screen from that same intent, checks the shown invite
 * code and taps share. The test opens it once from a plain activity with flag 0, where the screen
 * stays open, and once from the home screen's task row, where it finishes with RESULT_OK. That
 * result is handed back to the home screen by hand, after which the row's button changes and a tap
 * adds 500 to the server's gold total. The server must be running and a user signed in before
 * either open.
 */
package com.talnofen.main_qwdd.ui.invite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.velnono.qwxk.AppTestSupport;
import com.velnono.qwxk.ui.QddHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.talnofen.main_qwdd.ActivityScreensTest.row;
import static com.talnofen.main_qwdd.ui.AccountFlows.idle;
import static com.talnofen.main_qwdd.ui.AccountFlows.serverUser;
import static com.talnofen.main_qwdd.ui.AccountFlows.signIn;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invite screen shares its link; opened with flag 1 (the tasks tab's 邀请好友) a share
 * answers RESULT_OK, and the tab reports the invite task done.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /** Opens the invite screen for a result from the host as the app does (ARouterManager), and shares. */
    private static ActivityController<InviteActivity> openAndShare(Activity host, Runnable open, UserInfoEntity user) {
        // The shadow is taken before the open runs, so the intent the open records can be read
        // from it afterwards.
        ShadowActivity shadow = shadowOf(host);
        open.run();
        // Opening goes through the router, so the test polls until a started-for-result intent
        // appears instead of reading it at once.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Both entry points in this test must start the screen with request code 2, whichever flag
        // they pass.
        assertEquals(2, started.requestCode);
        // The screen is built from the exact intent the host started, so it receives the same
        // extras, the flag among them.
        ActivityController<InviteActivity> c = Robolectric.buildActivity(InviteActivity.class, started.intent).setup();
        assertEquals("我的邀请码：" + user.getInviteCode(),
                ((TextView) c.get().findViewById(R.id.tv_invitecode)).getText().toString());
        c.get().findViewById(R.id.iv_invite).performClick();
        // Runs the work the share tap posted, so the caller sees whether the screen has finished.
        idle();
        return c;
    }

    /** A text of the task list's row at a data position (the header not counted). */
    private static TextView task(RecyclerView tasks, int position, int id) {
        // Header rows come before data rows in the adapter, so with h headers the data row at
        // position 3 is adapter row 3 + h.
        int headers = ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getHeaderLayoutCount();
        return row(tasks, position + headers).findViewById(id);
    }

    @Test
    public void aShareFromTheTasksTabEarnsTheInviteTaskAndElsewhereStays() {
        AppTestSupport.startServer();
        UserInfoEntity user = signIn();

        // A bare activity stands in as a host other than the tasks tab, and it opens the screen
        // with flag 0.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<InviteActivity> fromMine = openAndShare(mine, () -> ARouterManager.gotoInviteActivity(mine, 0), user);
        assertFalse(fromMine.get().isFinishing());
        // Torn down here so it does not stay alive while the rest of the test runs.
        fromMine.pause().stop().destroy();

        QddHomeActivity home = Robolectric.buildActivity(QddHomeActivity.class).setup().get();
        home.findViewById(com.velnono.qwxk.R.id.mt_ac_home_zjb).performClick();
        // The tab's list is created and filled asynchronously, so the test waits until it exists
        // and holds eight items.
        waitFor(() -> home.findViewById(R.id.recycler_zjb) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_zjb)).getAdapter().getItemCount() == 8);
        RecyclerView tasks = home.findViewById(R.id.recycler_zjb);
        assertEquals("邀请好友", task(tasks, 3, R.id.tv_title).getText().toString());
        ActivityController<InviteActivity> fromTasks = openAndShare(home, () -> task(tasks, 3, R.id.tv_btn).performClick(), user);
        // With flag 1 the share makes the screen finish by itself.
        waitFor(fromTasks.get()::isFinishing);
        ShadowActivity invite = shadowOf(fromTasks.get());
        assertEquals(Activity.RESULT_OK, invite.getResultCode());
        // Robolectric does not pass results between separately built activities, so the invite
        // screen's result is delivered to the home screen here.
        shadowOf(home).receiveResult(fromTasks.get().getIntent(), invite.getResultCode(), invite.getResultIntent());
        waitFor(() -> "待领取".equals(task(tasks, 3, R.id.tv_btn).getText().toString()));
        long before = Long.parseLong(serverUser().getTotalGoldCoinYuan());
        task(tasks, 3, R.id.tv_btn).performClick();
        // A claim adds exactly 500 to the server total, so a total of 1200 before the tap must
        // read 1700 afterwards.
        waitFor(() -> Long.parseLong(serverUser().getTotalGoldCoinYuan()) == before + 500);
    }
}
