/*
 * Shows the weather home screen: it picks a city, asks WeatherMainPresenter for that city's data,
 * and fills the header, the today and tomorrow cards and three lists from the response. The city
 * comes from the shared AppConstant.cityCode when it is set. Otherwise a one-shot location fix
 * supplies it, and its callback stores the area code and sends the same request. A city-selection
 * event and pull-to-refresh reuse the cityCode and cityId fields held here, and the contract
 * callbacks updateData and finishGetListData take the result and stop the refresh spinner. The
 * video coin label starts a video ad helper that reports back through the WmVideoAdListener
 * methods, and onVideoComplete then signs a task-finish body and posts it through a new
 * TaskPresenter.
 */
package com.talnofen.main_qwdd.ui.main.weather;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.adapter.Weather15DaysListAdapter;
import com.talnofen.main_qwdd.adapter.Weather24hoursListAdapter;
import com.talnofen.main_qwdd.adapter.WeatherLiveDataListAdapter;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.event.WeatherCitySelEvent;
import com.talnofen.main_qwdd.helper.GdtVideoAdHelper;
import com.talnofen.main_qwdd.helper.VideoAdHelper;
import com.talnofen.main_qwdd.model.AppConstant;
import com.talnofen.main_qwdd.model.entiy.Last15daysCondition;
import com.talnofen.main_qwdd.model.entiy.TaskCompleteEntity;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.model.entiy.WeatherMainInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWeatherMainBody;
import com.talnofen.main_qwdd.ui.base.BaseImmersionMvpFragment;
import com.talnofen.main_qwdd.ui.home.HomeActivity;
import com.talnofen.main_qwdd.ui.task.TaskContract;
import com.talnofen.main_qwdd.ui.task.TaskPresenter;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.talnofen.main_qwdd.utils.WeatherUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.mvp.di.component.AppComponent;
import com.support.mvp.http.imageloader.ImageLoaderManager;
import com.support.mvp.utils.ArmsUtils;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 天气首页
 */
@Route(path = "/com/haizhuan/main_qwdd//fragment/weather_main")
public class WeatherMainFragment extends BaseImmersionMvpFragment<WeatherMainPresenter> implements WeatherMainContract.View, OnRefreshListener, WmVideoAdListener, TaskContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    /**
     * Shown only when MainUtil.isShowAD() is true in initView; a click runs gotoVideo.
     */
    @BindView(R.id.tv_video_coin)
    TextView tv_video_coin;
    @BindView(R.id.tv_sign_coin)
    TextView tv_sign_coin;
    /**
     * Has the same visibility rule as tv_video_coin; a click runs gotoHuoDong.
     */
    @BindView(R.id.tv_earn_coin)
    TextView tv_earn_coin;
    @BindView(R.id.tv_temp)
    TextView tv_temp;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.tv_winddir)
    TextView tv_winddir;
    @BindView(R.id.tv_windlevel)
    TextView tv_windlevel;
    @BindView(R.id.tv_humidity)
    TextView tv_humidity;
    @BindView(R.id.tv_uvi)
    TextView tv_uvi;
    /**
     * Filled from getAqi().getValue(), while the today and tomorrow cards have their own air
     * labels.
     */
    @BindView(R.id.tv_air)
    TextView tv_air;
    @BindView(R.id.img_condition_today)
    ImageView img_condition_today;
    @BindView(R.id.tv_temp_today)
    TextView tv_temp_today;
    @BindView(R.id.tv_air_today)
    TextView tv_air_today;
    @BindView(R.id.tv_condition_today)
    TextView tv_condition_today;
    @BindView(R.id.img_condition_tomorrow)
    ImageView img_condition_tomorrow;
    @BindView(R.id.tv_temp_tomorrow)
    TextView tv_temp_tomorrow;
    @BindView(R.id.tv_air_tomorrow)
    TextView tv_air_tomorrow;
    @BindView(R.id.tv_condition_tomorrow)
    TextView tv_condition_tomorrow;
    @BindView(R.id.tv_sunrise)
    TextView tv_sunrise;
    @BindView(R.id.tv_sunset)
    TextView tv_sunset;
    @BindView(R.id.rv_15days)
    RecyclerView rv_15days;
    @BindView(R.id.rv_24hour)
    RecyclerView rv_24hour;
    @BindView(R.id.rv_livedata)
    RecyclerView rv_livedata;

    /**
     * Created in initView; on each response updateData replaces their contents completely through
     * setNewData.
     */
    private Weather15DaysListAdapter weather15DaysListAdapter;
    private Weather24hoursListAdapter weather24hoursListAdapter;
    private WeatherLiveDataListAdapter weatherLiveDataListAdapter;

    /**
     * Area code sent in every weather request; it is set from AppConstant.cityCode, a location fix
     * or a city-selection event.
     */
    private String cityCode;

    /**
     * Sent with cityCode. A location fix sets it to an empty string and a selection event sets it
     * to the chosen city; until either happens it is null.
     */
    private String cityId;

    /**
     * Client of the latest location request; destroyed when a new one is made and with the
     * fragment.
     */
    private AMapLocationClient locationClient;


    @Override
    protected int getLayoutID() {
        return R.layout.dztq_fragment_main;
    }

    /**
     * Nothing is injected here; createPresenter builds the presenter directly.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected WeatherMainPresenter createPresenter() {
        // The presenter is given this fragment as its WeatherMainContract.View.
        return new WeatherMainPresenter(this);
    }

    @Override
    protected void initView() {//初始化View
        // MainUtil.isShowAD() is read only here, so the coin labels keep this visibility until the
        // view is built again.
        if (MainUtil.isShowAD()) {
            tv_video_coin.setVisibility(View.VISIBLE);
            tv_earn_coin.setVisibility(View.VISIBLE);
        } else {
            tv_video_coin.setVisibility(View.GONE);
            tv_earn_coin.setVisibility(View.GONE);
        }

        // A pull gesture calls onRefresh below.
        refreshLayout.setOnRefreshListener(this);

        weather15DaysListAdapter = new Weather15DaysListAdapter(getContext());
        LinearLayoutManager daysLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so the 15-day forecast scrolls sideways; the 24-hour list below uses the
        // same layout.
        daysLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_15days.setLayoutManager(daysLayoutManager);
        rv_15days.setAdapter(weather15DaysListAdapter);
        weather15DaysListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });


        weather24hoursListAdapter = new Weather24hoursListAdapter(getContext());
        LinearLayoutManager hoursLayoutManager = new LinearLayoutManager(getContext());
        hoursLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_24hour.setLayoutManager(hoursLayoutManager);
        rv_24hour.setAdapter(weather24hoursListAdapter);
        weather24hoursListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });


        weatherLiveDataListAdapter = new WeatherLiveDataListAdapter(getContext());
        // Live index items are laid out four per row.
        rv_livedata.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_livedata.setAdapter(weatherLiveDataListAdapter);
        weatherLiveDataListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });

    }




    @Override
    public void initData(@Nullable Bundle savedInstanceState) {//初始化Data
        // If AppConstant already holds a city code, for example one stored by an earlier location
        // fix, the request is sent at once; otherwise the location callback sends it once a fix
        // arrives.
        if (TextUtils.isEmpty(AppConstant.cityCode)) {
            getLocation(getActivity());
        } else {
            cityCode  = AppConstant.cityCode;
            mPresenter.requsetGetHomeMainInfo(new RequestWeatherMainBody(cityId, cityCode));
        }
    }

    @Override
    public void initImmersionBar() {
        // Applies the immersive status bar to this fragment with default settings.
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void updateData(WeatherMainInfoResponse weatherMainInfoResponse) {
        // A null response leaves the screen unchanged.
        if (weatherMainInfoResponse == null) {
            return;
        }

        // The background is replaced only when the response names one, so an empty value keeps the
        // previous image.
        if (!TextUtils.isEmpty(weatherMainInfoResponse.getBg())) {
            ImageLoaderManager.getInstance().displayBackground(img_bg, weatherMainInfoResponse.getBg());
        }
        tv_location.setText(weatherMainInfoResponse.getCityName());
        // The three coin labels show text taken straight from the response's airBubbles.
        tv_video_coin.setText(weatherMainInfoResponse.getAirBubbles().getVideoRecordYuan());
        tv_earn_coin.setText(weatherMainInfoResponse.getAirBubbles().getActivityEarnRecordYuan());
        tv_sign_coin.setText(weatherMainInfoResponse.getAirBubbles().getSignRecordYuan());

        // Units are appended here: temp 26 shows as "26°", wind level 3 as "3级" and humidity 60 as
        // "60%".
        tv_temp.setText(weatherMainInfoResponse.getCondition().getTemp() + "°");
        tv_condition.setText(weatherMainInfoResponse.getCondition().getCondition());
        tv_winddir.setText(weatherMainInfoResponse.getCondition().getWindDir());
        tv_windlevel.setText(weatherMainInfoResponse.getCondition().getWindLevel() + "级");
        tv_humidity.setText(weatherMainInfoResponse.getCondition().getHumidity() + "%");
        tv_uvi.setText(weatherMainInfoResponse.getCondition().getUvi());
        tv_air.setText(weatherMainInfoResponse.getAqi().getValue());
        tv_sunrise.setText(weatherMainInfoResponse.getCondition().getSunRise());
        tv_sunset.setText(weatherMainInfoResponse.getCondition().getSunSet());

        // The cards read indices 0 and 1. With fewer than two days, or none, the cards keep their
        // old content, but the lists below still get whatever was sent.
        if (weatherMainInfoResponse.getForecast15days() != null && weatherMainInfoResponse.getForecast15days().size() >= 2) {
            Last15daysCondition today = weatherMainInfoResponse.getForecast15days().get(0);
            Last15daysCondition tomorrow = weatherMainInfoResponse.getForecast15days().get(1);
            img_condition_today.setImageResource(WeatherUtil.getConditionIconRes(today.getConditionIdDay()));
            // A tempDay of 28 and a tempNight of 19 give "28°/19°".
            tv_temp_today.setText(today.getTempDay() + "°/" + today.getTempNight() + "°");
            tv_air_today.setText("良");
            tv_condition_today.setText(WeatherUtil.getConditionStr(today));

            img_condition_tomorrow.setImageResource(WeatherUtil.getConditionIconRes(tomorrow.getConditionIdDay()));
            tv_temp_tomorrow.setText(tomorrow.getTempDay() + "°/" + tomorrow.getTempNight() + "°");
            tv_air_tomorrow.setText("良");
            tv_condition_tomorrow.setText(WeatherUtil.getConditionStr(tomorrow));
        }

        // These three lists are always refreshed, even when the card block above was skipped.
        weather15DaysListAdapter.setNewData(weatherMainInfoResponse.getForecast15days());
        weather24hoursListAdapter.setNewData(weatherMainInfoResponse.getForecast24hours());
        weatherLiveDataListAdapter.setNewData(weatherMainInfoResponse.getLiveIndex());
    }

    @Override
    public void finishGetListData() {
        // Stops the pull-to-refresh spinner started by onRefresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Requests the current cityId and cityCode again; it does not run location again.
        mPresenter.requsetGetHomeMainInfo(new RequestWeatherMainBody(cityId, cityCode));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client kept from the last getLocation call, if there was one.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    //获取位置信息
    public void getLocation(Context context){
        // Each call replaces the previous client and destroys it first, so only the newest
        // listener can deliver a fix.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // The application context is used so the client does not hold on to the activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A failed fix has no position or code; nothing is stored or sent.
                if (aMapLocation.getErrorCode() != 0) {
                    return;
                }
                //得到定位信息
                AppConstant.latitude = aMapLocation.getLatitude();
                AppConstant.longitude = aMapLocation.getLongitude();
                AppConstant.cityCode = aMapLocation.getAdCode();
                cityCode = aMapLocation.getAdCode();
                // Cleared so that a city chosen earlier is not sent with the new area code.
                cityId = "";
                mPresenter.requsetGetHomeMainInfo(new RequestWeatherMainBody(cityId, cityCode));
            }
        });

        AMapLocationClientOption option = new AMapLocationClientOption();
        // Only one fix is taken per start, and with the cache off each tap on the location icon
        // asks for a fresh position.
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);//关闭缓存
        locationClient.setLocationOption(option);
        //启动定位
        locationClient.startLocation();
    }

    @OnClick(R.id.tv_video_coin)
    public void gotoVideo() {
        if (MainUtil.isTTAD()) {
            // Both helpers get the same task entity and this fragment as their listener;
            // MainUtil.isTTAD() decides which one is used.
            new VideoAdHelper(getActivity(), new TaskEntity("", "", "", "1205374733555097601", "home"), this );
        } else {
            new GdtVideoAdHelper(getActivity(), new TaskEntity("", "", "", "1205374733555097601", "home"), this );
        }
    }

    @OnClick(R.id.tv_earn_coin)
    public void gotoHuoDong() {
        // Opens the home activity with the GO_HDZ_TYPE page type.
        ARouterManager.gotoHomeActivity(getActivity(), HomeActivity.GO_HDZ_TYPE);
    }

    @OnClick(R.id.tv_sign_coin)
    public void gotoSign() {
        ARouterManager.gotoSignActivity(getActivity());
    }

    @OnClick(R.id.iv_redpackage)
    public void gotoRedPackage() {
        ArmsUtils.snackbarText("跳转待定");
    }

    @OnClick(R.id.iv_msg)
    public void gotoMsgCenter() {
        ARouterManager.gotoMsgCenterActivity(getActivity());
    }

    @OnClick({R.id.tv_location, R.id.iv_plus})
    public void gotoWeatherMyCity() {
        // The city name label and the plus icon both lead here.
        ARouterManager.gotoWeatherMyCityActivity(getActivity());
    }

    @OnClick(R.id.iv_location)
    public void gotoLocationWeather() {
        // Runs location again even when AppConstant.cityCode is already set, and the fix then
        // replaces the current city.
        getLocation(getActivity());
    }

    @Override
    public void task1Success() {

    }

    @Override
    public void task2Success(TaskCompleteEntity data, RequestTaskFinishBody requestBody) {

    }

    @Override
    public void doubleReward(TaskCompleteEntity data) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onVideoComplete(TaskEntity taskEntity) {
        // Builds the finish request from a random nonce, the current time in milliseconds, and the
        // task id and upstream page of the finished video.
        RequestTaskFinishBody requestBody = new RequestTaskFinishBody();
        requestBody.setNonce(UUID.randomUUID().toString());
        requestBody.setTaskId(taskEntity.getTaskId());
        requestBody.setTimestamp(String.valueOf(System.currentTimeMillis()));
        requestBody.setUpstreamPage(taskEntity.getUpstreamPage());
        try {
            // The signature is set last because it is computed from the fields already on the body
            // through getObjectToMap; changing a field after this line would leave the signature
            // out of step with the body.
            requestBody.setSignature(SignatureUtil.getSignatureString(SignatureUtil.getSignOrignalStr(SignatureUtil.getObjectToMap(requestBody))));
        } catch (IllegalAccessException e) {
            // An IllegalAccessException is only printed, and the request below is sent either way.
            e.printStackTrace();
        }
        //视频广告加金币
        new TaskPresenter(this).requsetPostFinishTask1(requestBody, false);
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onAdClose() {
        // Closing the ad returns to the home activity.
        ARouterManager.gotoHomeActivity(getActivity(), HomeActivity.GO_ZJB_TYPE);
    }

    @Override
    public void onVideoError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeatherCitySelEvent(WeatherCitySelEvent weatherCitySelEvent){
        // The event is delivered on the main thread. It replaces both city fields and requests at
        // once, but unlike a location fix it leaves AppConstant.cityCode as it is.
        cityCode = weatherCitySelEvent.getCode();
        cityId = weatherCitySelEvent.getCityId();
        mPresenter.requsetGetHomeMainInfo(new RequestWeatherMainBody(cityId, cityCode));
    }
}
