/*
 * Declares the model and view sides of the saved-city screen. The model returns observables for
 * listing cities and for deleting one by id. The view receives the list, the end of a load and the
 * success of a delete.
 */
package com.talnofen.main_qwdd.ui.main.weather.city;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface WeatherMyCityContract {
    interface Model extends IModel {

        Observable<BaseResponse<ArrayList<MyCityEntity>>> getMyCity();
        Observable<BaseResponse<Object>> deleteMyCity(String id);
    }

    interface View extends IView {
        void finishGetListData();

        void updateData(ArrayList<MyCityEntity> data);


        void deleteSuccess();


        Activity getActivity();
    }
}
