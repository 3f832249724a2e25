/*
 * Robolectric tests that start the test server before each case, log in a phone number where
 * needed, run the app's own ARouterManager call and then build the activity from the Intent it
 * produced. Loads happen asynchronously, so each check waits with waitFor on the views' texts or
 * child counts. rowTexts forces a measure and layout first, because a RecyclerView creates no rows
 * until it is laid out. Balances and records are read back through the app's own models, so the
 * assertions compare what a screen shows with what the server stored.
 */
package com.talnofen.main_qwdd;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.support.common.widget.PileView;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.gamecenter.GameCenterActivity;
import com.talnofen.main_qwdd.ui.morningsign.MorningCallWdzjActivity;
import com.talnofen.main_qwdd.ui.morningsign.MorningSignActivity;
import com.talnofen.main_qwdd.ui.mine.HomeMineMode;
import com.talnofen.main_qwdd.ui.pet.PetActivity;
import com.talnofen.main_qwdd.ui.task.ActivityEarnTaskMode;
import com.talnofen.main_qwdd.ui.wdzj.WdzjActivity;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.talnofen.main_qwdd.web.WebViewActivity;
import com.velnono.qwxk.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static com.velnono.qwxk.AppTestSupport.texts;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Activity tasks, my rewards, the morning-call record, the morning sign and the game centre, each opened
 * through ARouterManager as the app opens them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityScreensTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    /** Runs the navigation and starts the activity it asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Runnable navigation) throws Exception {
        // The navigation only records the Intent; nothing is created until buildActivity below.
        navigation.run();
        Intent intent = AppTestSupport.nextStartedActivity();
        // The class comes from the Intent's component, so T is chosen by the caller's assignment;
        // a wrong type fails with ClassCastException at the caller, not here.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the screen's startup code
        // and its first requests have been started.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of the list's rows, laid out at a full screen's size. */
    static List<String> rowTexts(RecyclerView list) {
        // 480 px wide exactly and up to 4000 px tall, enough for every row of these short lists to
        // be laid out, so texts sees them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return texts(list);
    }

    /** The row view at an adapter position, after laying out the list. */
    public static View row(RecyclerView list, int position) {
        rowTexts(list);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // itemView then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The logged-in user's gold, as the server counts it. */
    static long balance() {
        // blockingFirst waits on the test thread for the first emission; the amount is parsed as a
        // whole number, so a decimal value would throw NumberFormatException.
        return Long.parseLong(new HomeMineMode().getUserInfo().blockingFirst().getData().getTotalGoldCoinYuan());
    }

    @Test
    public void activityTaskIsDoneByItsVideoThenClaimedWithTheRemainingCountShown() throws Exception {
        // Each test logs in its own number, which keeps each account's records separate.
        AppTestSupport.login("13700000181");
        // A bare Activity serves as the caller that gotoPetActivity starts the pet screen from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PetActivity activity = open(() -> ARouterManager.gotoPetActivity(home, "07GEHN", "宠物饲养"));
        RecyclerView list = activity.findViewById(R.id.recycler_pet_task);
        // The task list is filled by an asynchronous request, so this waits for all three task
        // texts.
        waitFor(() -> rowTexts(list).containsAll(Arrays.asList("看视频喂食", "去喂食", "互动喂食")));
        // Read after the list has loaded, so the +30 checked below covers only what the clicks
        // that follow earn.
        long before = balance();

        // the video task's button plays the video; its end reports the task done
        row(list, 0).findViewById(R.id.tv_btn).performClick();
        // First click plays the video; once it ends and the task is reported done, the same row's
        // button turns to 待领取.
        waitFor(() -> rowTexts(list).contains("待领取"));
        // Second click claims the reward: the dialog is added under the tag "tag" and the
        // remaining-count message is shown.
        row(list, 0).findViewById(R.id.tv_btn).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("tag") != null
                && AppTestSupport.shown("还需喂食1次即可产生奖励"));
        // The claim's 30 gold is read back from the server, and the row's button now reads 已完成.
        assertEquals(before + 30, balance());
        assertEquals("已完成", ((TextView) row(list, 0).findViewById(R.id.tv_btn)).getText().toString());
        // the claim's dialog has no listener: its button just closes it
        DialogFragment claimed = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
        // tv_three is the dialog's button; with no listener it only dismisses, so the wait checks
        // that the fragment is no longer added.
        claimed.getView().findViewById(R.id.tv_three).performClick();
        waitFor(() -> !claimed.isAdded());
    }

    @Test
    public void myRewardsListTheActivityRewardsPaid() throws Exception {
        AppTestSupport.login("13700000191");
        // the red-envelope activity's only task, done and claimed as PetActivity sends them
        RequestTaskFinishBody body = new RequestTaskFinishBody();
        // The signature is computed from the body's other fields through getObjectToMap, so it is
        // set last; changing a field afterwards would leave it stale.
        body.setNonce(UUID.randomUUID().toString());
        body.setTaskId("AEBE0EHN01");
        body.setTimestamp(String.valueOf(System.currentTimeMillis()));
        body.setUpstreamPage("unknow");
        body.setCode("BE0EHN");
        body.setSignature(SignatureUtil.getSignatureString(SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(body))));
        // Both blocking calls must succeed before the screen opens, so the reward is already
        // stored when the list loads.
        assertTrue(new ActivityEarnTaskMode().finishTask1(body).blockingFirst().isSuccess());
        assertTrue(new ActivityEarnTaskMode().finishTask2(body).blockingFirst().isSuccess());

        WdzjActivity activity = open(() -> ARouterManager.gotoWdzjActivity(RuntimeEnvironment.getApplication()));
        RecyclerView list = activity.findViewById(R.id.recycler_wdzj);
        // A single row: the activity and task names joined, then its reward of 20; the screen's
        // total shows the same 20.
        waitFor(() -> rowTexts(list).equals(Arrays.asList("拆红包·看视频拆红包", "20")));
        assertEquals("20", ((TextView) activity.findViewById(R.id.tv_myReward)).getText().toString());
    }

    @Test
    public void gameCentreGridsTheFirstThreeGamesListsTheRestAndOpensOne() throws Exception {
        // Called again here for the base URL it returns, which the game's web URL is built on.
        String base = AppTestSupport.startServer();
        GameCenterActivity activity = open(() -> ARouterManager.gotoGameCenterActivity(RuntimeEnvironment.getApplication()));
        RecyclerView top = activity.findViewById(R.id.recycler_top);
        RecyclerView bottom = activity.findViewById(R.id.recycler_bottom);
        // Waiting on the top grid's count of exactly 3 means the game data has arrived.
        waitFor(() -> top.getAdapter().getItemCount() == 3);
        // The top grid holds the first three games with their player counts; the rest go to the
        // bottom list, whose rows also carry a 开始玩 button.
        assertEquals(Arrays.asList("消消乐", "12806人在玩", "跳一跳", "9512人在玩", "合成大西瓜", "7433人在玩"), rowTexts(top));
        assertEquals(Arrays.asList("五子棋", "3120人在玩", "开始玩", "数独", "1688人在玩", "开始玩"), rowTexts(bottom));

        // Position 1 of the bottom list is 数独; its button opens the in-app web screen.
        row(bottom, 1).findViewById(R.id.tv_btn).performClick();
        Intent web = AppTestSupport.nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("数独", web.getStringExtra("web_title"));
        // The game's page is given relative to the server, so the extra reads base + page/game.
        assertEquals(base + "page/game", web.getStringExtra("web_url"));
    }

    @Test
    public void morningCallRecordShowsTheServersEmptyRecord() throws Exception {
        AppTestSupport.login("13700000201");
        MorningCallWdzjActivity activity = open(() -> ARouterManager.gotoMorningCallWdzjActivity(RuntimeEnvironment.getApplication()));
        RecyclerView list = activity.findViewById(R.id.recycler_wdzj);
        // the server's record has no rounds: the empty view shows and the totals stay at zero
        waitFor(() -> rowTexts(list).contains("暂无数据"));
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_days)).getText().toString());
        // The refresh indicator has been stopped even though the data was empty.
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) activity.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void morningSignPilesThreeAvatarsAndARefreshReplacesThem() throws Exception {
        AppTestSupport.login("13700000202");
        MorningSignActivity activity = open(() -> ARouterManager.gotoMorningSignActivity(RuntimeEnvironment.getApplication()));
        PileView pile = activity.findViewById(R.id.pile_view);
        // The first load piles three avatars.
        waitFor(() -> pile.getChildCount() == 3);
        // Keeps the first child: after the refresh, a different object at index 0 shows that the
        // views were rebuilt rather than reused.
        View before = pile.getChildAt(0);
        activity.onRefresh(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> pile.getChildAt(0) != before);
        assertEquals(3, pile.getChildCount());
        // piled: each avatar starts before the previous one ends
        pile.measure(0, 0);
        pile.layout(0, 0, pile.getMeasuredWidth(), pile.getMeasuredHeight());
        View first = pile.getChildAt(0);
        View second = pile.getChildAt(1);
        // Overlap: the second avatar starts to the right of the first one's left edge but before
        // its right edge.
        assertTrue(second.getLeft() > first.getLeft() && second.getLeft() < first.getRight());
        // The last avatar ends exactly at the pile's measured width, so no space is left after it.
        assertEquals(pile.getMeasuredWidth(), pile.getChildAt(2).getRight());
    }
}
