/*
 * Runs the saved-city requests for WeatherMyCityActivity. Each call subscribes to the model's
 * observable on an IO thread, switches to the main thread and binds to the view's lifecycle. It
 * reports results through HttpCallbackSubscriber with the shared errorHandler.
 */
package com.talnofen.main_qwdd.ui.main.weather.city;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WeatherMyCityPresenter extends BasePresenter<WeatherMyCityContract.Model, WeatherMyCityContract.View> {

    public WeatherMyCityPresenter(WeatherMyCityContract.View iView) {
        super(iView);
    }

    @Override
    public WeatherMyCityMode createModel() {
        return new WeatherMyCityMode();
    }


    /**
     * The data goes to updateData even when null or empty, so the view decides what to show when
     * there are no cities.
     */
    public void requsetMyCity() {
        mModel.getMyCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<ArrayList<MyCityEntity>>(errorHandler) {
                    @Override
                    public void onHttpSuccess(ArrayList<MyCityEntity> data) {
                        mRootView.updateData(data);
                    }
                });
    }

    /**
     * This request also calls finishGetListData when it ends, so a delete stops any refresh
     * spinner. The view reloads the list from deleteSuccess.
     */
    public void deleteMyCity(String id) {
        mModel.deleteMyCity(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<Object>(errorHandler) {
                    @Override
                    public void onHttpSuccess(Object data) {
                        mRootView.deleteSuccess();
                    }
                });
    }

}
