/*
 * Presenter for the city search. It creates its own model and, for each query, runs the model's
 * request off the main thread. It delivers non-null results to the view on the main thread and
 * always tells the view when the request is over.
 */
package com.talnofen.main_qwdd.ui.main.weather.search;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WeatherSearchCityPresenter extends BasePresenter<WeatherSearchCityContract.Model, WeatherSearchCityContract.View> {
    @Override
    public WeatherSearchCityMode createModel() {
        return new WeatherSearchCityMode();
    }

    public WeatherSearchCityPresenter(WeatherSearchCityContract.View rootView) {
        super(rootView);
    }

    public void requsetSearchCity(String searchStr) {

        // The request runs on the IO scheduler and results come back on the main thread. The
        // subscription is tied to the view's lifecycle, and doFinally signals the view on success,
        // error or disposal.
        mModel.getResultCity(searchStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<ArrayList<MyCityEntity>>(errorHandler) {
                    @Override
                    public void onHttpSuccess(ArrayList<MyCityEntity> data) {
                        // A null payload is skipped, so the list keeps showing its previous
                        // results. Errors are passed to the shared errorHandler.
                        if (data != null) {
                            mRootView.updateData(data);
                        }
                    }
                });
    }
}
