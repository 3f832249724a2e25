package com.talnofen.main_qwdd;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.support.common.widget.PileView;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.ui.morningsign.MorningCallWdzjActivity;
import com.talnofen.main_qwdd.ui.morningsign.MorningSignActivity;
import com.velnono.qwxk.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.velnono.qwxk.AppTestSupport.texts;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 19-22: my rewards, the morning-call record, the morning sign and the game centre, each opened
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
        navigation.run();
        Intent intent = AppTestSupport.nextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of the list's rows, laid out at a full screen's size. */
    static List<String> rowTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return texts(list);
    }

    @Test
    public void morningCallRecordShowsTheServersEmptyRecord() throws Exception {
        AppTestSupport.login("13700000201");
        MorningCallWdzjActivity activity = open(() -> ARouterManager.gotoMorningCallWdzjActivity(RuntimeEnvironment.getApplication()));
        RecyclerView list = activity.findViewById(R.id.recycler_wdzj);
        // the server's record has no rounds: the empty view shows and the totals stay at zero
        waitFor(() -> rowTexts(list).contains("暂无数据"));
        assertEquals("0", ((android.widget.TextView) activity.findViewById(R.id.tv_days)).getText().toString());
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) activity.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void morningSignPilesThreeAvatarsAndARefreshReplacesThem() throws Exception {
        AppTestSupport.login("13700000202");
        MorningSignActivity activity = open(() -> ARouterManager.gotoMorningSignActivity(RuntimeEnvironment.getApplication()));
        PileView pile = activity.findViewById(R.id.pile_view);
        waitFor(() -> pile.getChildCount() == 3);
        View before = pile.getChildAt(0);
        activity.onRefresh(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> pile.getChildAt(0) != before);
        assertEquals(3, pile.getChildCount());
        // piled: each avatar starts before the previous one ends
        pile.measure(0, 0);
        pile.layout(0, 0, pile.getMeasuredWidth(), pile.getMeasuredHeight());
        View first = pile.getChildAt(0);
        View second = pile.getChildAt(1);
        assertTrue(second.getLeft() > first.getLeft() && second.getLeft() < first.getRight());
        assertEquals(pile.getMeasuredWidth(), pile.getChildAt(2).getRight());
    }
}
