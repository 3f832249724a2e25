/*
 * Searches for weather cities by name and lets the user pick one. Each non-empty edit of the
 * input, and the keyboard's search key, sends the query to the presenter, which calls back into
 * updateData with the matching cities for the list. Tapping a result's root view posts a
 * WeatherCitySelEvent, opens the home activity and closes this screen. The cancel view only closes
 * the screen.
 */
package com.talnofen.main_qwdd.ui.main.weather.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talnofen.main_qwdd.adapter.WeatherSearchCityListAdapter;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.event.WeatherCitySelEvent;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;
import com.talnofen.main_qwdd.ui.home.HomeActivity;
import com.support.common.baseui.BaseMvpActivity;
import com.support.mvp.integration.EventBusManager;
import com.support.mvp.utils.ArmsUtils;
import com.velnono.qwxk.R;

import java.util.ArrayList;

/**
 * 搜索天气城市
 */
@Route(path = "/main/activity/weathersearchcity")
public class WeatherSearchCityActivity extends BaseMvpActivity<WeatherSearchCityPresenter> implements WeatherSearchCityContract.View {
    @BindView(R.id.recycler_mycity)
    RecyclerView recycler_mycity;
    @BindView(R.id.et_cityname)
    EditText et_cityname;
    private WeatherSearchCityListAdapter weatherCityListAdapter;
    /**
     * Latest query. The text watcher stores the raw text and the search key stores the trimmed
     * text, so each overwrites what the other stored.
     */
    private String searchStr;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_weather_searchcity;
    }

    @Override
    protected WeatherSearchCityPresenter createPresenter() {
        return new WeatherSearchCityPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initView() {
        setTitle("城市管理");
        weatherCityListAdapter = new WeatherSearchCityListAdapter(this);
        recycler_mycity.setLayoutManager(new LinearLayoutManager(this));
        recycler_mycity.setAdapter(weatherCityListAdapter);
        // Fires for clicks on any child view of a row, but only the row's root id is acted on.
        // Items the adapter cannot resolve to an entity are ignored.
        weatherCityListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyCityEntity myCityEntity = (MyCityEntity) adapter.getItem(position);
            if (myCityEntity == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.root:
                    // The event goes out before navigating and finishing, so subscribers already
                    // have the city's code and id when the home activity opens.
                    EventBusManager.getInstance().post(new WeatherCitySelEvent(myCityEntity.getCode(), myCityEntity.getId()));
                    ARouterManager.gotoHomeActivity(this, HomeActivity.GO_MAIN_TYPE);
                    finish();
                    break;
            }
        });

        et_cityname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This text is not trimmed. Input made only of spaces counts as non-empty here and
                // is sent as a query, unlike the search-key path below.
                searchStr = s.toString();
                if (TextUtils.isEmpty(searchStr)) {
                    // Clearing the field empties the list directly, without going through
                    // updateData, so no empty view is installed on this path.
                    weatherCityListAdapter.setNewData(null);
                } else {
                    // Every change starts its own request through the presenter. Nothing here
                    // waits for or cancels an earlier one.
                    mPresenter.requsetSearchCity(searchStr);
                }
            }
        });

        //添加输入法回车点击键的监听,实现搜索的功能
        et_cityname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, by returning true. Other actions return
                // false and keep the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStr = et_cityname.getText().toString().trim();
                    if (TextUtils.isEmpty(searchStr)) {
                        ArmsUtils.snackbarText("请输入您要搜索的城市");
                    } else {
                        mPresenter.requsetSearchCity(searchStr);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void updateData(ArrayList<MyCityEntity> listMycity) {
        // Null or empty results clear the current items and show the empty view.
        if (listMycity == null || listMycity.size() == 0) {
            weatherCityListAdapter.setEmptyView(getEmptyOrErrorView());
        }
        weatherCityListAdapter.setNewData(listMycity);
    }

    /**
     * Left empty. The presenter calls it once each request finishes, whether it succeeded, failed
     * or was disposed.
     */
    @Override
    public void finishGetListData() {

    }

    @Override
    public Activity getActivity() {
        // Hands the presenter's contract the activity itself as its context.
        return this;
    }


    /**
     * Attached to the cancel view through the view binding, behind a debounced click listener.
     */
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }
}
