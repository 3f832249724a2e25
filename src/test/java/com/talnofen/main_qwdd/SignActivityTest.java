/*
 * Drives the daily sign-in screen under Robolectric against the HTTP server that AppTestSupport
 * starts before each test. One test signs in and checks the reward dialog, the gold balance, the
 * day strip and the doubling video. The other claims a double before signing. Both tests open the
 * screen through ARouterManager and log in with their own mobile number. Because server answers
 * arrive asynchronously, every check that depends on them polls with waitFor.
 */
package com.talnofen.main_qwdd;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.support.common.util.kv.KVStorage;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.Constant;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.ui.mine.HomeMineMode;
import com.talnofen.main_qwdd.ui.signeveryday.SignActivity;
import com.velnono.qwxk.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.talnofen.main_qwdd.ActivityScreensTest.balance;
import static com.talnofen.main_qwdd.ActivityScreensTest.open;
import static com.talnofen.main_qwdd.ActivityScreensTest.row;
import static com.talnofen.main_qwdd.ActivityScreensTest.rowTexts;
import static com.velnono.qwxk.AppTestSupport.shown;
import static com.velnono.qwxk.AppTestSupport.texts;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The daily sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @Before
    public void setUp() {
        // Runs before each test so that the login and balance calls below have a server to talk
        // to.
        AppTestSupport.startServer();
    }

    /**
     * The reward dialogs are looked up by the fragment tag "tag". The result is null while no
     * dialog is added, and the waits below rely on that.
     */
    private static DialogFragment dialog(SignActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
    }

    @Test
    public void signPaysOnceTheVideoDoublesItOnceAndTheSignTasksAreListed() throws Exception {
        AppTestSupport.login("13700000171");
        // the start info the launcher saves: ads are on, so the reward dialog offers the video
        KVStorage.getDefault().saveParcelable(Constant.STARTINFO, new HomeMineMode().getStartInfo().blockingFirst().getData());
        SignActivity activity = open(() -> ARouterManager.gotoSignActivity(RuntimeEnvironment.getApplication()));
        TextView sign = activity.findViewById(R.id.tv_sign);
        RecyclerView tasks = activity.findViewById(R.id.recycler_zjb);
        // The task list loads asynchronously, so the test polls until the sign task rows appear
        // before it reads the button or the balance.
        waitFor(() -> rowTexts(tasks).contains("签到看视频"));
        assertTrue(rowTexts(tasks).contains("签到小游戏"));
        assertEquals("我要签到", sign.getText().toString());
        // The balance is read from the server before the click, so later checks are offsets from
        // it: +10 after signing and +20 after doubling.
        long before = balance();

        sign.performClick();
        // day 1 of the cycle pays 10; the reward dialog offers the video that doubles it
        waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        assertTrue(texts(dialog(activity).getView()).contains("看视频翻倍得金币"));
        assertEquals(before + 10, balance());
        // The label changes only once the sign answer has been handled, and the button is then
        // disabled.
        waitFor(() -> "今日已签到".equals(sign.getText().toString()));
        assertFalse(sign.isEnabled());
        RecyclerView days = activity.findViewById(R.id.recycler_sign);
        rowTexts(days);
        // Day one is marked as signed and day two is not.
        assertTrue(row(days, 0).findViewById(R.id.tv_reward).isSelected());
        assertFalse(row(days, 1).findViewById(R.id.tv_reward).isSelected());
        // the seventh day shows the gift instead of its amount
        assertEquals(View.VISIBLE, row(days, 6).findViewById(R.id.iv_reward).getVisibility());
        assertEquals(View.GONE, row(days, 6).findViewById(R.id.tv_reward).getVisibility());

        // Both dialogs use the same tag, so the first one is kept to let the wait below tell the
        // doubled dialog apart from it.
        DialogFragment first = dialog(activity);
        first.getView().findViewById(R.id.tv_three).performClick();
        waitFor(() -> dialog(activity) != null && dialog(activity) != first && dialog(activity).getView() != null);
        assertTrue(texts(dialog(activity).getView()).contains("恭喜翻倍成功获得 10 金币"));
        // Doubling pays the day's 10 a second time: before + 10 + 10.
        assertEquals(before + 20, balance());
        // the double's dialog has no listener: 开心收下 just closes it
        DialogFragment doubled = dialog(activity);
        doubled.getView().findViewById(R.id.tv_three).performClick();
        // Waits until the fragment is removed; closing it must not finish the activity.
        waitFor(() -> !doubled.isAdded());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDoubleBeforeSigningIsRefusedAndShowsNoRewardDialog() throws Exception {
        AppTestSupport.login("13700000172");
        SignActivity activity = open(() -> ARouterManager.gotoSignActivity(RuntimeEnvironment.getApplication()));
        // Waits for the unsigned label, so the double below is sent only after the screen has
        // loaded its sign state.
        waitFor(() -> "我要签到".equals(((TextView) activity.findViewById(R.id.tv_sign)).getText().toString()));
        long before = balance();
        // a finished video of the "double" kind claims the doubled sign reward
        activity.onVideoComplete(new TaskEntity("", "VIDEO", "double", "", "home"));
        waitFor(() -> shown("请先签到"));
        assertNull(dialog(activity));
        assertEquals(before, balance());
    }
}
