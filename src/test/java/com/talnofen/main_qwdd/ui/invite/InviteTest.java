package com.talnofen.main_qwdd.ui.invite;

import android.app.Activity;
import android.widget.TextView;

import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.velnono.qwxk.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.talnofen.main_qwdd.ui.AccountFlows.idle;
import static com.talnofen.main_qwdd.ui.AccountFlows.signIn;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: the invite screen shares its link; opened with flag 1 a share answers RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /** Opens the invite screen as the app does (ARouterManager) from a host screen, and shares. */
    private static ActivityController<InviteActivity> openAndShare(int flag, UserInfoEntity user) {
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity host = shadowOf(tasks);
        ARouterManager.gotoInviteActivity(tasks, flag);
        waitFor(() -> host.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        ActivityController<InviteActivity> c = Robolectric.buildActivity(InviteActivity.class, started.intent).setup();
        assertEquals("我的邀请码：" + user.getInviteCode(),
                ((TextView) c.get().findViewById(R.id.tv_invitecode)).getText().toString());
        c.get().findViewById(R.id.iv_invite).performClick();
        idle();
        return c;
    }

    @Test
    public void aShareFromTheTasksTabReturnsOkAndElsewhereStays() {
        AppTestSupport.startServer();
        UserInfoEntity user = signIn();

        ActivityController<InviteActivity> fromMine = openAndShare(0, user);
        assertFalse(fromMine.get().isFinishing());
        fromMine.pause().stop().destroy();

        ActivityController<InviteActivity> fromTasks = openAndShare(1, user);
        waitFor(fromTasks.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fromTasks.get()).getResultCode());
    }
}
