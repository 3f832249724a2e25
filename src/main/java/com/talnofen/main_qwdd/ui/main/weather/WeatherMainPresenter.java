/*
 * Loads the data for the main weather screen. requsetGetHomeMainInfo asks the model for it on an
 * IO thread, hands the result to the view on the main thread, and ties the request to the view's
 * lifecycle.
 */
package com.talnofen.main_qwdd.ui.main.weather;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.WeatherMainInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWeatherMainBody;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeatherMainPresenter extends BasePresenter<WeatherMainContract.Model, WeatherMainContract.View> {


    public WeatherMainPresenter(WeatherMainContract.View iView) {
        super(iView);
    }

    @Override
    public WeatherMainMode createModel() {
        return new WeatherMainMode();
    }

    /**
     * A null response is dropped without touching the view. doFinally calls finishGetListData on
     * success, error or disposal, so the view's loading state ends either way.
     */
    public void requsetGetHomeMainInfo(RequestWeatherMainBody body) {
        mModel.getHomeMainInfo(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<WeatherMainInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(WeatherMainInfoResponse response) {
                        if (response != null) {
                            mRootView.updateData(response);
                        }
                    }
                });
    }
}
