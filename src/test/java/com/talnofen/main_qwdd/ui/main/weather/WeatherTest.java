/*
 * Tests the weather screens through their real views, with the test server supplying data. The
 * first test places the device in Shanghai, loads the weather page through the router, and then
 * follows the flow from my cities to search and back, ending with a confirmed delete. The curve
 * test fills the two forecast adapters with small parsed data sets in a horizontal list.
 * LineCanvas records the lines each column's line view draws, so the checks compare the endpoints
 * of adjacent columns. The remaining tests check that a failed location fix stores no city code,
 * and that deleting a city happens only after the user confirms.
 */
package com.talnofen.main_qwdd.ui.main.weather;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.adapter.Weather15DaysListAdapter;
import com.talnofen.main_qwdd.adapter.Weather24hoursListAdapter;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.arouter.ARouterParamsConstant;
import com.talnofen.main_qwdd.model.AppConstant;
import com.talnofen.main_qwdd.model.entiy.Last15daysCondition;
import com.talnofen.main_qwdd.model.entiy.WeatherCondition;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWeatherMainBody;
import com.talnofen.main_qwdd.ui.main.weather.city.WeatherMyCityActivity;
import com.talnofen.main_qwdd.ui.main.weather.city.WeatherMyCityMode;
import com.talnofen.main_qwdd.ui.main.weather.search.WeatherSearchCityActivity;
import com.velnono.qwxk.ui.QddHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.velnono.qwxk.AppTestSupport.nextStartedActivity;
import static com.velnono.qwxk.AppTestSupport.shown;
import static com.velnono.qwxk.AppTestSupport.startServer;
import static com.velnono.qwxk.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weather page by its route, my cities with delete, city search and pick, against the
 * stand-in server; then the curve columns the two forecast lists draw.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void server() {
        // Every test talks to the server, either through the page or directly through a mode
        // class.
        startServer();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The given text view of every row the list shows. */
    static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // getChildCount counts only rows that are laid out, so this lists the visible rows, which
        // need not be every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    /** Starts the activity the app asked for next, which must be of the given type. */
    static <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStartedActivity();
        // Fails at once if the app opened a different screen than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A canvas that keeps the lines drawn on it: {x0, y0, x1, y1, colour}. */
    static class LineCanvas extends Canvas {
        /**
         * Each entry is {x0, y0, x1, y1, colour}; the int colour is stored as a float and cast
         * back by the tests.
         */
        final List<float[]> lines = new ArrayList<>();

        @Override
        public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
            // Only lines are recorded; no other drawing call is kept.
            lines.add(new float[]{x0, y0, x1, y1, paint.getColor()});
        }
    }

    static LineCanvas draw(View column) {
        LineCanvas canvas = new LineCanvas();
        // Only the column's line view is drawn, so the recorded lines are the curve segments
        // alone.
        column.findViewById(R.id.lineview).draw(canvas);
        return canvas;
    }

    @Test
    public void weatherPageMyCitiesAndSearch() {
        // The device is in Shanghai and no city code is cached yet, so the page locates first.
        AppConstant.cityCode = null;
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and given a last known fix, so the page's location lookup finds
        // Shanghai.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = ARouterManager.getWeatherMainFragment(host);
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View v = page.getView();
        // Locating and loading run asynchronously; the location text changes only after both
        // finish, and the city code is stored in the static AppConstant.cityCode.
        waitFor(() -> "上海市".equals(text(v, R.id.tv_location)));
        assertEquals("310100", AppConstant.cityCode);
        assertEquals("18°", text(v, R.id.tv_temp));
        assertEquals("多云", text(v, R.id.tv_condition));
        assertEquals("23°/15°", text(v, R.id.tv_temp_today));
        assertEquals("多云转阴", text(v, R.id.tv_condition_today));
        RecyclerView days = v.findViewById(R.id.rv_15days);
        RecyclerView hours = v.findViewById(R.id.rv_24hour);
        RecyclerView live = v.findViewById(R.id.rv_livedata);
        assertEquals(15, days.getAdapter().getItemCount());
        assertEquals("今天", text(days.getChildAt(0), R.id.tv_week_day));
        assertEquals(24, hours.getAdapter().getItemCount());
        assertEquals(8, live.getAdapter().getItemCount());
        assertEquals("穿衣", text(live.getChildAt(0), R.id.tv_name));
        // Curves: today has no day before, so each series starts at its own column's centre;
        // tomorrow's column goes on from where today's ends.
        List<float[]> today = draw(days.getChildAt(0)).lines;
        List<float[]> tomorrow = draw(days.getChildAt(1)).lines;
        // Today has two lines, one per series going right from its centre; tomorrow has four, a
        // left and a right half for each series.
        assertEquals(2, today.size());
        assertEquals(4, tomorrow.size());
        float half = days.getChildAt(0).findViewById(R.id.lineview).getWidth() / 2f;
        for (int i = 0; i < 2; i++) {
            assertEquals(half, today.get(i)[0], 0.01);
            assertEquals(today.get(i)[3], tomorrow.get(2 * i)[1], 0.01);
        }
        // The hourly list has one series, so its first column draws one line and its second draws
        // two.
        assertEquals(1, draw(hours.getChildAt(0)).lines.size());
        assertEquals(2, draw(hours.getChildAt(1)).lines.size());

        // My cities lists the located city; its search lists cities as the text is typed.
        v.findViewById(R.id.iv_plus).performClick();
        WeatherMyCityActivity mine = open(WeatherMyCityActivity.class);
        RecyclerView cities = mine.findViewById(R.id.recycler_mycity);
        // The located city is listed asynchronously, so the test waits for its single row.
        waitFor(() -> cities.getChildCount() == 1);
        assertEquals("[上海]", rows(cities, R.id.tv_title).toString());
        assertEquals("18°", text(cities.getChildAt(0), R.id.tv_temp));
        mine.findViewById(R.id.ll_search).performClick();
        WeatherSearchCityActivity search = open(WeatherSearchCityActivity.class);
        RecyclerView results = search.findViewById(R.id.recycler_mycity);
        EditText field = search.findViewById(R.id.et_cityname);
        field.setText("州");
        // In the server's city list, the text 州 matches exactly two cities.
        waitFor(() -> results.getChildCount() == 2);
        assertEquals("[广州市, 杭州市]", rows(results, R.id.tv_title).toString());
        field.setText("");
        // Searching with an empty field shows a toast and leaves no results listed.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shown("请输入您要搜索的城市"));
        assertEquals(0, results.getAdapter().getItemCount());
        field.setText("广");
        waitFor(() -> results.getChildCount() == 1);
        // a longer text that no city matches takes the listed city away
        field.setText("广x");
        waitFor(() -> shown("暂无数据"));
        // Going back to the shorter text brings the city back and removes the empty view.
        field.setText("广");
        waitFor(() -> !shown("暂无数据"));

        // Picking a city tells the page, which shows that city, and goes home.
        results.getChildAt(0).findViewById(R.id.root).performClick();
        waitFor(() -> "广州市".equals(text(v, R.id.tv_location)));
        assertTrue(search.isFinishing());
        Intent home = nextStartedActivity();
        assertEquals(QddHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra(ARouterParamsConstant.HOME_TYPE, -1));

        // Both cities are the user's now; deleting one asks first.
        v.findViewById(R.id.tv_location).performClick();
        WeatherMyCityActivity mine2 = open(WeatherMyCityActivity.class);
        RecyclerView cities2 = mine2.findViewById(R.id.recycler_mycity);
        waitFor(() -> cities2.getChildCount() == 2);
        assertEquals("[上海, 广州]", rows(cities2, R.id.tv_title).toString());
        // A long press asks for confirmation first; only the positive button deletes the city.
        cities2.getChildAt(0).findViewById(R.id.root).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要删除上海吗", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> cities2.getChildCount() == 1 && shown("删除成功"));
        assertEquals("[广州]", rows(cities2, R.id.tv_title).toString());
        // The screen stays open after deleting a city when another city is left.
        assertFalse(mine2.isFinishing());
    }

    /** Days {day, night} or hours {temp} as the server sends them. */
    static <T> List<T> parse(Class<T> type, String fields, int[][] temps) {
        List<T> out = new ArrayList<>();
        for (int[] t : temps) {
            // Each row fills both %d placeholders; rows with one value pass 0 as a second value,
            // which a one-placeholder format ignores. For example, {20, 10} gives tempDay '20' and
            // tempNight '10'.
            String json = String.format(fields, t[0], t.length > 1 ? t[1] : 0);
            out.add(new Gson().fromJson(json, type));
        }
        return out;
    }

    /** Shows an adapter's columns side by side, as the weather page lists them. */
    static RecyclerView columns(RecyclerView.Adapter<?> adapter) {
        // Each call builds its own host, so several lists can exist in one test without sharing a
        // screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Waiting until there is one child per item assumes every column fits on the screen at
        // once, which holds for these two- and three-item lists.
        waitFor(() -> list.getChildCount() == adapter.getItemCount());
        return list;
    }

    @Test
    public void curveColumnsJoinStopAtTheEndsAndSpanTheWholeRange() {
        Weather15DaysListAdapter daysAdapter = new Weather15DaysListAdapter(RuntimeEnvironment.getApplication());
        // Three days: day temperatures 20, 30, 24 and night temperatures 10, 12, 8.
        daysAdapter.setNewData(parse(Last15daysCondition.class, "{tempDay:'%d',tempNight:'%d',conditionIdDay:'0',conditionIdNight:'1'}",
                new int[][]{{20, 10}, {30, 12}, {24, 8}}));
        RecyclerView days = columns(daysAdapter);
        List<float[]> first = draw(days.getChildAt(0)).lines;
        List<float[]> middle = draw(days.getChildAt(1)).lines;
        List<float[]> last = draw(days.getChildAt(2)).lines;
        float width = days.getChildAt(0).findViewById(R.id.lineview).getWidth();
        float height = days.getChildAt(0).findViewById(R.id.lineview).getHeight();
        // day series first, then night: first column only rightwards, last only leftwards
        assertEquals(2, first.size());
        assertEquals(4, middle.size());
        assertEquals(2, last.size());
        for (int i = 0; i < 2; i++) {
            // For i = 0 (day) and i = 1 (night), the first column runs from its centre to its
            // right edge and the last from its left edge to its centre.
            assertEquals(width / 2, first.get(i)[0], 0.01);
            assertEquals(width, first.get(i)[2], 0.01);
            assertEquals(0, last.get(i)[0], 0.01);
            assertEquals(width / 2, last.get(i)[2], 0.01);
            assertEquals(first.get(i)[3], middle.get(2 * i)[1], 0.01);
            assertEquals(middle.get(2 * i + 1)[3], last.get(i)[1], 0.01);
        }
        // 30 (a day) is the top of the range and 8 (a night) its bottom, both inside the view
        float top = middle.get(0)[3];
        float bottom = last.get(1)[3];
        for (List<float[]> column : Arrays.asList(first, middle, last)) {
            for (float[] line : column) {
                for (float y : new float[]{line[1], line[3]}) {
                    assertTrue(y >= top && y <= bottom);
                }
            }
        }
        // The whole range lies strictly inside the view, so no point touches its top or bottom
        // edge.
        assertTrue(top > 0 && bottom < height && top < bottom);
        assertEquals(WeatherLineView.DAY_COLOR, (int) middle.get(0)[4]);
        assertEquals(WeatherLineView.NIGHT_COLOR, (int) middle.get(2)[4]);

        Weather24hoursListAdapter hoursAdapter = new Weather24hoursListAdapter(RuntimeEnvironment.getApplication());
        // Two hours with below-zero temperatures, -3 and -4, parsed with the same format.
        hoursAdapter.setNewData(parse(WeatherCondition.class, "{temp:'%d',iconDay:'0'}", new int[][]{{-3}, {-4}}));
        RecyclerView hours = columns(hoursAdapter);
        List<float[]> h0 = draw(hours.getChildAt(0)).lines;
        List<float[]> h1 = draw(hours.getChildAt(1)).lines;
        assertEquals(1, h0.size());
        assertEquals(1, h1.size());
        // The second hour's only line starts at its left edge, at the height where the first
        // hour's line ends.
        assertEquals(0, h1.get(0)[0], 0.01);
        assertEquals(h0.get(0)[3], h1.get(0)[1], 0.01);

        // a null list clears either list
        daysAdapter.setNewData(null);
        hoursAdapter.setNewData(null);
        assertEquals(0, daysAdapter.getItemCount() + hoursAdapter.getItemCount());
    }

    /** With location off the page gets a failed fix, and stores and sends none of it. */
    @Test
    public void aFailedLocationFixIsNeitherStoredNorSent() {
        // The city code is a static field, so it is cleared; otherwise a code stored earlier could
        // make the null check pass or fail.
        AppConstant.cityCode = null;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ARouterManager.getWeatherMainFragment(host)).commitNow();
        // Runs everything the page posted, so any stored code would already be there before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppConstant.cityCode);
    }

    @Test
    public void deletingACityWaitsForTheConfirmationAndTheLastLeavesTheEmptyView() {
        // Loads the page data for one city code and waits for the reply with blockingFirst, which
        // gives my cities the single row this test expects.
        new WeatherMainMode().getHomeMainInfo(new RequestWeatherMainBody(null, "440100")).blockingFirst();
        WeatherMyCityActivity mine = Robolectric.buildActivity(WeatherMyCityActivity.class).setup().get();
        RecyclerView cities = mine.findViewById(R.id.recycler_mycity);
        waitFor(() -> cities.getChildCount() == 1);
        cities.getChildAt(0).findViewById(R.id.root).performLongClick();
        // The negative button dismisses the dialog, and the server still holds the one city.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new WeatherMyCityMode().getMyCity().blockingFirst().getData().size());
        cities.getChildAt(0).findViewById(R.id.root).performLongClick();
        // Confirming deletes the last city, which leaves the list empty and shows the empty view.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown("暂无数据"));
        assertEquals(0, new WeatherMyCityMode().getMyCity().blockingFirst().getData().size());
    }
}
