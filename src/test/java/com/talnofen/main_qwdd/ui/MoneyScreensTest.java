/*
 * Exercises the money screens against the server that AppTestSupport starts: withdrawal, the
 * seven-day rate chart, withdrawal records, gold detail, the message centre and feedback. Users
 * are prepared directly through the app's model classes. goldUser finishes the invite task for 500
 * gold, richUser also sets a real name, and withdrawn then withdraws 0.3. Each screen is reached
 * by its ARouterManager route and rebuilt from the started intent by started. Server answers
 * arrive asynchronously, so checks poll through waitFor, snackbar and clickRow. Tests that log in
 * use distinct mobile numbers.
 */
package com.talnofen.main_qwdd.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.ExchangeInfoResponse;
import com.talnofen.main_qwdd.model.entiy.GoldDetailInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestExchangeBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.ui.exchange.ExchangeActivity;
import com.talnofen.main_qwdd.ui.exchange.ExchangeMode;
import com.talnofen.main_qwdd.ui.exchangedetail.ExchangeListActivity;
import com.talnofen.main_qwdd.ui.exchangerate.ExchangeRateActivity;
import com.talnofen.main_qwdd.ui.feedback.FeedbackActivity;
import com.talnofen.main_qwdd.ui.golddetail.GoldDetailActivity;
import com.talnofen.main_qwdd.ui.msgcenter.MsgCenterActivity;
import com.talnofen.main_qwdd.ui.task.TaskMode;
import com.talnofen.main_qwdd.ui.userinfo.UserinfoEditMode;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.velnono.qwxk.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.velnono.qwxk.AppTestSupport.texts;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdraw, the seven-day rate, withdrawal records, gold detail, the message centre
 * and feedback, each screen opened by the route the app uses, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {
    /** The catalogue's invite task (500 gold), which a user may do once a day. */
    private static final String INVITE_TASK = "1205374733555097605";

    /**
     * Routes are started from this application, so their intents are recorded on it; the refusal
     * test reads shadowOf(app) to show that none was started.
     */
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void withdrawChoosesTypeAndAmountAndTakesTheGold() {
        // Starts the user with the invite task's 500 gold, which the label below must show.
        goldUser("13700000010");
        ARouterManager.gotoExchangeActivity(app);
        ExchangeActivity a = started(ExchangeActivity.class);
        waitFor(() -> "500".equals(text(a, R.id.tv_current_amount)));
        // no real name yet, so nothing is preselected and the code's own checks answer
        assertEquals("请选择提现方式", text(a, R.id.tv_realname));
        // With nothing chosen, the first local check answers.
        a.findViewById(R.id.tv_btn).performClick();
        snackbar(a, "请选择提现方式");
        // Choosing a type without a real name is refused locally.
        clickRow(a, R.id.recycler_exchangetype, 0);
        snackbar(a, "请先去实名认证");
        // with a real name every type may be chosen, and WeChat, the first, is preselected
        assertTrue(new UserinfoEditMode().postUpdateRealname("张三").blockingFirst().isSuccess());
        // The real name is set on the server, then onRefresh reloads the screen's info, so the
        // first type becomes preselected and its label changes.
        a.onRefresh(a.findViewById(R.id.refreshLayout));
        waitFor(() -> "微信账号真实姓名：张三".equals(text(a, R.id.tv_realname)));
        a.findViewById(R.id.tv_btn).performClick();
        snackbar(a, "请选择提现金额");
        clickRow(a, R.id.recycler_exchangelist, 1); // 1 yuan costs more than 500 gold
        snackbar(a, "您的可用金币不足");
        // The first amount's gold price is read from its row by stripping every non-digit. For
        // example, a label reading 30金币 gives 30, which is later subtracted from 500.
        long gold = Long.parseLong(((TextView) row(a, R.id.recycler_exchangelist, 0).findViewById(R.id.tv_gold))
                .getText().toString().replaceAll("\\D", ""));
        clickRow(a, R.id.recycler_exchangelist, 0);
        // The selection mark appears only after the list redraws, hence the wait.
        waitFor(() -> marked(a, R.id.recycler_exchangelist, 0));
        // no WeChat account is bound: the server refuses the withdrawal, in its own words
        a.findViewById(R.id.tv_btn).performClick();
        snackbar(a, "请先绑定微信");
        // The label switches at once when the second type is chosen, but the marks move only on
        // redraw, so the test waits for the mark to leave row 0.
        clickRow(a, R.id.recycler_exchangetype, 1);
        assertEquals("支付宝账号真实姓名：张三", text(a, R.id.tv_realname));
        waitFor(() -> marked(a, R.id.recycler_exchangetype, 1) && !marked(a, R.id.recycler_exchangetype, 0));

        // This withdrawal succeeds and then starts the records screen, which the next line checks.
        a.findViewById(R.id.tv_btn).performClick();
        snackbar(a, "提现成功！");
        assertEquals(ExchangeListActivity.class.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
        a.onRefresh(a.findViewById(R.id.refreshLayout));
        // After a refresh, the balance must be 500 minus the price read earlier.
        waitFor(() -> String.valueOf(500 - gold).equals(text(a, R.id.tv_current_amount)));
    }

    @Test
    public void withdrawWithNoTypesOfferedAsksForOne() {
        richUser("13700000016");
        ARouterManager.gotoExchangeActivity(app);
        ExchangeActivity a = started(ExchangeActivity.class);
        waitFor(() -> "微信账号真实姓名：张三".equals(text(a, R.id.tv_realname)));
        // updateData is fed an empty type list directly. The label returns to the prompt even
        // though the user has a real name.
        a.updateData(new Gson().fromJson("{\"goldCoinYuan\":\"500\",\"exchangeApplyTypeList\":[],\"exchangeCashList\":[]}",
                ExchangeInfoResponse.class));
        assertEquals("请选择提现方式", text(a, R.id.tv_realname));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void rateChartDrawsTheSevenDays() {
        AppTestSupport.login("13700000011");
        ARouterManager.gotoExchangeActivity(app);
        ExchangeActivity exchange = started(ExchangeActivity.class);
        exchange.findViewById(R.id.tv_rate).performClick();
        ExchangeRateActivity a = started(ExchangeRateActivity.class);

        View chart = a.findViewById(R.id.line_chart);
        List<String> days = new ArrayList<>();
        // The expected labels are the seven days ending today, oldest first, in MM-dd form.
        for (int i = 6; i >= 0; i--) {
            days.add(LocalDate.now().minusDays(i).format(DateTimeFormatter.ofPattern("MM-dd")));
        }
        ShadowLegacyCanvas[] drawn = new ShadowLegacyCanvas[1];
        // Redraws until the chart has a width and has drawn some text; before layout the width is
        // 0, and createBitmap rejects a zero size.
        waitFor(() -> {
            if (chart.getWidth() == 0) {
                return false;
            }
            Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
            chart.draw(canvas);
            drawn[0] = (ShadowLegacyCanvas) shadowOf(canvas);
            return drawn[0].getTextHistoryCount() > 0;
        });
        List<Float> dayX = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < drawn[0].getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent t = drawn[0].getDrawnTextEvent(i);
            // Only MM-dd texts count as day labels; any other text drawn is skipped.
            if (t.text.matches("\\d\\d-\\d\\d")) {
                labels.add(t.text);
                dayX.add(t.x);
            }
        }
        assertEquals(days, labels);
        // six segments of the line join the seven points, left to right
        List<ShadowCanvas.LinePaintHistoryEvent> segments = new ArrayList<>();
        for (int i = 0; i < drawn[0].getLinePaintHistoryCount(); i++) {
            // The data line's segments are picked out by their stroke width of 5; other lines
            // drawn are not counted.
            if (drawn[0].getDrawnLine(i).paint.getStrokeWidth() == 5f) {
                segments.add(drawn[0].getDrawnLine(i));
            }
        }
        assertEquals(6, segments.size());
        // The line need not start exactly at a label's x. The first segment fixes a constant
        // offset, and every segment must then run between consecutive label positions plus that
        // offset, within 0.01.
        float offset = segments.get(0).startX - dayX.get(0);
        for (int i = 0; i < 6; i++) {
            assertEquals(dayX.get(i) + offset, segments.get(i).startX, 0.01f);
            assertEquals(dayX.get(i + 1) + offset, segments.get(i).stopX, 0.01f);
        }

        // fewer days: each one still gets its dot, the last one too
        ArrayList<Map<String, Object>> threeDays = new ArrayList<>();
        for (String day : new String[]{"06-01", "06-02", "06-03"}) {
            threeDays.add(Collections.singletonMap(day, 6.9));
        }
        // Replaces the data with three days, each holding 6.9.
        a.updateData(threeDays);
        int[] dots = new int[1];
        // This canvas counts only the drawBitmap(Bitmap, float, float, Paint) overload. Three days
        // must give three dots, so the last day cannot be skipped.
        chart.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                dots[0]++;
            }
        });
        assertEquals(3, dots[0]);
    }

    @Test
    public void recordsListTheWithdrawal() {
        // The user has one pending withdrawal of 0.3.
        withdrawn("13700000012");
        ARouterManager.gotoExchangeListActivity(app);
        ExchangeListActivity a = started(ExchangeListActivity.class);
        waitFor(() -> texts(a.findViewById(R.id.recycler_exchange)).contains("提现中"));
        List<String> row = texts(row(a, R.id.recycler_exchange, 0));
        assertEquals("提现中", row.get(0));
        // The second text must begin with today's ISO date; the row text is used as the failure
        // message.
        assertTrue(row.get(1), row.get(1).startsWith(LocalDate.now().toString()));
        assertEquals("0.3", row.get(2));
        // The whole 0.3 counts as pending, and nothing counts as finished.
        assertEquals("0.3", text(a, R.id.tv_ing));
        assertEquals("0", text(a, R.id.tv_finish));
    }

    @Test
    public void goldDetailListsTheLedger() {
        withdrawn("13700000013");
        ARouterManager.gotoGoldDetailActivity(app);
        GoldDetailActivity a = started(GoldDetailActivity.class);
        // The ledger has two rows: the withdrawal first, then the invite reward.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler)).getChildCount() == 2);
        List<String> newest = texts(row(a, R.id.recycler, 0));
        assertEquals("提现0.3元", newest.get(0));
        // The withdrawal is shown as a negative amount, so negating it gives the gold spent; the
        // shown balance must be 500 minus that.
        long gold = -Long.parseLong(newest.get(2));
        assertEquals(Arrays.asList("邀请好友", "+500"), Arrays.asList(texts(row(a, R.id.recycler, 1)).get(0),
                texts(row(a, R.id.recycler, 1)).get(2)));
        assertEquals(String.valueOf(500 - gold), text(a, R.id.tv_myReward));
    }

    @Test
    public void goldDetailListsTheRecordsOfEveryMonth() {
        AppTestSupport.login("13700000017");
        ARouterManager.gotoGoldDetailActivity(app);
        GoldDetailActivity a = started(GoldDetailActivity.class);
        // Two months with one record each. Rows follow the months in the given order, so
        // February's record comes before January's.
        a.updateData(new Gson().fromJson("{\"availableGoldCoinYuan\":\"300\",\"monthGoldCoinFlowList\":["
                + "{\"month\":\"2024-02\",\"flowList\":[{\"remark\":\"签到\",\"flowType\":\"INCOME\",\"goldCoinYuan\":\"100\"}]},"
                + "{\"month\":\"2024-01\",\"flowList\":[{\"remark\":\"邀请好友\",\"flowType\":\"INCOME\",\"goldCoinYuan\":\"200\"}]}]}",
                GoldDetailInfoResponse.class));
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler)).getChildCount() == 2);
        assertEquals("签到", texts(row(a, R.id.recycler, 0)).get(0));
        assertEquals("邀请好友", texts(row(a, R.id.recycler, 1)).get(0));
    }

    @Test
    public void withdrawalLargerThanTheBalanceIsRefusedAndShown() {
        richUser("13700000014");
        ARouterManager.gotoExchangeActivity(app);
        ExchangeActivity a = started(ExchangeActivity.class);
        waitFor(() -> "500".equals(text(a, R.id.tv_current_amount)));
        // The second type is used because the first is refused by the server when no account is
        // bound, as the first test shows.
        clickRow(a, R.id.recycler_exchangetype, 1);
        clickRow(a, R.id.recycler_exchangelist, 0);
        // meanwhile the balance is spent elsewhere, so what the screen allowed is now too much
        assertTrue(exchange().isSuccess());

        a.findViewById(R.id.tv_btn).performClick();
        // snackbar matches whole texts exactly, and this text differs from the screen's own
        // balance message, so it is the server's refusal that is shown. No records screen is
        // started.
        snackbar(a, "可用金币不足");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void messageTabsListAnnouncementsAndWithdrawalNotices() {
        withdrawn("13700000015");
        ARouterManager.gotoMsgCenterActivity(app);
        MsgCenterActivity a = started(MsgCenterActivity.class);
        // The tabs load separately, so the test waits until both pages hold their texts.
        waitFor(() -> tab(a, 0).contains("欢迎使用") && tab(a, 1).contains("提现申请已提交"));
        assertFalse(tab(a, 0).contains("提现申请已提交"));
        // The tab's texts are joined by toString, so the phrase may be matched inside a longer
        // text.
        assertTrue(tab(a, 1).toString().contains("申请提现0.3元到支付宝"));

        SlidingTabLayout tabLayout = a.findViewById(R.id.slidingTab);
        tabLayout.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(1, tabLayout.getCurrentTab());
    }

    @Test
    public void feedbackIsCheckedByTheCodeThenReachesTheServer() {
        // No login is needed, since the first two checks are made locally before any request.
        ARouterManager.gotoFeedbackActivity(app);
        FeedbackActivity a = started(FeedbackActivity.class);
        EditText input = a.findViewById(R.id.edt_input_id);
        // Four characters fall below the minimum of five.
        input.setText("太短了吧");
        a.findViewById(R.id.tv_submit).performClick();
        snackbar(a, "不少于5个字");
        // The array starts as 201 '\0' characters, each replaced by the same character, so the
        // text is one over the limit of 200.
        input.setText(new String(new char[201]).replace('\0', '长'));
        a.findViewById(R.id.tv_submit).performClick();
        snackbar(a, "不能超过200个字");
        assertFalse(a.isFinishing());

        input.setText("希望多一些任务");
        a.findViewById(R.id.tv_submit).performClick();
        // Valid text is sent; the activity finishes, and a toast then confirms receipt.
        waitFor(a::isFinishing);
        waitFor(() -> AppTestSupport.shown("您的意见已收到！"));
    }

    /** A logged-in user with a real name (as the real-name screen sets it) and the invite task's 500 gold. */
    private static void richUser(String mobile) {
        goldUser(mobile);
        // Sets the real name through the same model call the real-name screen uses; withdrawal
        // checks need it.
        assertTrue(new UserinfoEditMode().postUpdateRealname("张三").blockingFirst().isSuccess());
    }

    /** A logged-in user with the invite task's 500 gold. */
    private static void goldUser(String mobile) {
        AppTestSupport.login(mobile);
        TaskMode tasks = new TaskMode();
        // The invite task takes two calls, each with a freshly signed body, and both must succeed
        // before the user holds the 500 gold.
        assertTrue(tasks.finishTask1(signed(INVITE_TASK)).blockingFirst().isSuccess());
        assertTrue(tasks.finishTask2(signed(INVITE_TASK)).blockingFirst().isSuccess());
    }

    /** A rich user who withdrew 0.3 yuan to Alipay. */
    private static void withdrawn(String mobile) {
        richUser(mobile);
        assertTrue(exchange().isSuccess());
    }

    private static BaseResponse<?> exchange() {
        // Withdraws the amount code C0.3 by the ALIPAY type, the same choice that the refusal test
        // makes on screen.
        return new ExchangeMode().postExchange(new RequestExchangeBody("C0.3", "ALIPAY")).blockingFirst();
    }

    /** A task body signed the way the task screens sign it. */
    private static RequestTaskFinishBody signed(String taskId) {
        RequestTaskFinishBody body = new RequestTaskFinishBody();
        // A new nonce and timestamp give each body its own signature, so the two finish calls are
        // not identical.
        body.setNonce(UUID.randomUUID().toString());
        body.setTaskId(taskId);
        body.setTimestamp(String.valueOf(System.currentTimeMillis()));
        body.setUpstreamPage("task");
        try {
            // The signature is computed over the fields already set, so it must come after nonce,
            // task id, timestamp and page; changing any of them afterwards would leave it stale.
            body.setSignature(SignatureUtil.getSignatureString(
                    SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(body))));
        } catch (IllegalAccessException e) {
            // Turns the reflective failure into a test failure.
            throw new AssertionError(e);
        }
        return body;
    }

    /** The activity the app started last, built from its intent. */
    private static <T extends Activity> T started(Class<T> type) {
        Intent intent = AppTestSupport.nextStartedActivity();
        // Fails at once if the app started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded intent, so any extras the route added reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of a message tab's page (the pager adds the pages in tab order). */
    private static List<String> tab(MsgCenterActivity a, int index) {
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        // A page not yet added yields an empty list, so the waits keep polling instead of failing.
        return pages.size() > index ? texts(pages.get(index).getView()) : new ArrayList<>();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int recycler, int position) {
        // findViewHolderForAdapterPosition is null for a row not yet laid out, and this then
        // throws, so callers wait for the row first, as clickRow does.
        return ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the row is laid out and shows the selection mark. */
    private static boolean marked(Activity a, int recycler, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(position);
        // A row that is not laid out counts as unmarked, so waits on it simply poll again.
        return holder != null && holder.itemView.findViewById(R.id.iv_icon_selected).getVisibility() == View.VISIBLE;
    }

    private static void clickRow(Activity a, int recycler, int position) {
        // Waits until the row exists before clicking it, since rows appear only after the list
        // loads.
        waitFor(() -> ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(position) != null);
        row(a, recycler, position).findViewById(R.id.ll_root).performClick();
    }

    /** Waits until a snackbar on the activity shows the text. */
    private static void snackbar(Activity a, String text) {
        // The snackbar is searched for in the whole decor view, and its text must match exactly.
        waitFor(() -> snackbarTexts(a.getWindow().getDecorView()).contains(text));
    }

    private static List<String> snackbarTexts(View view) {
        List<String> out = new ArrayList<>();
        // Collects depth-first, each view before its children, so any snackbar anywhere in the
        // tree is found.
        if (view.getId() == R.id.snackbar_text) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(snackbarTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
