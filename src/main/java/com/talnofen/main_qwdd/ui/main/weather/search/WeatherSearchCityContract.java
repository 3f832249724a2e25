/*
 * Defines the search screen's pieces. The view receives a city list and a finish signal and
 * exposes its activity. The model turns a query string into an observable response that wraps a
 * city list.
 */
package com.talnofen.main_qwdd.ui.main.weather.search;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface WeatherSearchCityContract {
    interface View extends IView {

        /**
         * May be handed an empty or null list, and the implementation handles both.
         */
        void updateData(ArrayList<MyCityEntity> data);

        void finishGetListData();

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * 搜索天气城市
         */
        Observable<BaseResponse<ArrayList<MyCityEntity>>> getResultCity(String searchStr);
    }
}
