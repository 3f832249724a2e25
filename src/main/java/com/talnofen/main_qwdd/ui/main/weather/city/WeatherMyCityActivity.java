/*
 * Shows the user's saved cities in a pull-to-refresh list and lets them pick a city, delete one or
 * open the city search. The presenter loads the list on start, on each pull and after each delete.
 * It reports back through updateData with the rows and through finishGetListData to stop the
 * refresh spinner. Tapping a row posts a WeatherCitySelEvent and returns to the home screen. A
 * long press asks for confirmation, then asks the presenter to delete that city by id.
 */
package com.talnofen.main_qwdd.ui.main.weather.city;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.R2;
import com.talnofen.main_qwdd.adapter.WeatherCityListAdapter;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.event.WeatherCitySelEvent;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;
import com.talnofen.main_qwdd.ui.home.HomeActivity;
import com.hb.dialog.myDialog.MyAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.common.baseui.BaseMvpActivity;
import com.support.mvp.integration.EventBusManager;
import com.support.mvp.utils.ArmsUtils;

import java.util.ArrayList;

@Route(path = "/main/activity/weathermycity")
public class WeatherMyCityActivity extends BaseMvpActivity<WeatherMyCityPresenter>
        implements WeatherMyCityContract.View, OnRefreshListener {

    @BindView(R2.id.recycler_mycity)
    RecyclerView recycler_mycity;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set in initView; the item listeners and updateData read it.
     */
    private WeatherCityListAdapter weatherCityListAdapter;


    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_weather_mycity;
    }

    @Override
    protected WeatherMyCityPresenter createPresenter() {
        return new WeatherMyCityPresenter(this);
    }


    @Override
    protected void initView() {
        setTitle("城市管理");

        weatherCityListAdapter = new WeatherCityListAdapter(this);
        recycler_mycity.setLayoutManager(new LinearLayoutManager(this));
        recycler_mycity.setAdapter(weatherCityListAdapter);

        refreshLayout.setOnRefreshListener(this);
        // Tapping a row's root posts the city's code and id on the event bus first, then opens the
        // home activity's main tab and closes this screen.
        weatherCityListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyCityEntity item = (MyCityEntity) adapter.getItem(position);
            if (null == item) return;
            if (view.getId() == R.id.root) {
                EventBusManager.getInstance().post(new WeatherCitySelEvent(item.getCode(), item.getId()));
                ARouterManager.gotoHomeActivity(WeatherMyCityActivity.this, HomeActivity.GO_MAIN_TYPE);
                finish();
            }
        });
        // Returns true only when a row's root was long-pressed and the dialog shown, which marks
        // the gesture as consumed. Any other child, or a null item, returns false.
        weatherCityListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MyCityEntity item = (MyCityEntity) adapter.getItem(position);
                if (null == item) return false;
                if (view.getId() == R.id.root) {
                    new MyAlertDialog(getActivity()).builder().setTitle("提示").setMsg("您确定要删除" + item.getShortName() + "吗")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletion goes through the presenter. On success,
                                    // deleteSuccess reloads the whole list instead of removing the
                                    // row here.
                                    mPresenter.deleteMyCity(item.getId());
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.requsetMyCity();
    }


    /**
     * A null or empty list installs the empty view before handing the data to the adapter and
     * forcing a redraw, so the placeholder replaces any old rows. A non-empty list only replaces
     * the data.
     */
    @Override
    public void updateData(ArrayList<MyCityEntity> data) {
        if (null == data || data.size() == 0) {
            weatherCityListAdapter.setEmptyView(getEmptyOrErrorView());
            weatherCityListAdapter.setNewData(data);
            weatherCityListAdapter.notifyDataSetChanged();
        } else {
            weatherCityListAdapter.setNewData(data);
        }
    }

    @Override
    public void finishGetListData() {
        refreshLayout.finishRefresh();
    }

    /**
     * Reloading after a delete keeps the list in step with the server. The presenter's doFinally
     * stops the refresh layout again.
     */
    @Override
    public void deleteSuccess() {
        ArmsUtils.snackbarText("删除成功");
        mPresenter.requsetMyCity();
    }


    /**
     * Every pull reloads the whole list; finishGetListData ends the spinner when the request
     * terminates.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requsetMyCity();
    }

    /**
     * Used as the context for the delete confirmation dialog.
     */
    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * Bound to the ll_search view by the binding class, whose listener drops rapid repeated
     * clicks.
     */
    @OnClick(R2.id.ll_search)
    public void gotoSearch() {
        ARouterManager.gotoWeatherSearchCityActivity(this);
    }

}
