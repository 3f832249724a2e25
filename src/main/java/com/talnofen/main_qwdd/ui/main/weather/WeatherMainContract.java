package com.talnofen.main_qwdd.ui.main.weather;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.WeatherMainInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWeatherMainBody;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract of the weather home page: one request for a city's weather.
 */
public interface WeatherMainContract {

    interface View extends IView {
        void updateData(WeatherMainInfoResponse weatherMainInfoResponse);

        /**
         * Ends the pull-to-refresh animation after every request.
         */
        void finishGetListData();
    }

    interface Model extends IModel {
        Observable<BaseResponse<WeatherMainInfoResponse>> getHomeMainInfo(RequestWeatherMainBody body);
    }
}
