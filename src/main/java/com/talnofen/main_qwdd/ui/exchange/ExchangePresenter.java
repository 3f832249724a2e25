/*
 * Presenter for the exchange screen that calls the Model, runs each request on an io thread,
 * delivers results on the main thread, and ties the subscription to the View's lifecycle. A loaded
 * response goes to updateData; a successful exchange goes to exchangeSucess. Failures go to the
 * shared errorHandler through HttpCallbackSubscriber.
 */
package com.talnofen.main_qwdd.ui.exchange;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfo;
import com.talnofen.main_qwdd.model.entiy.ExchangeInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestExchangeBody;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.ArmsUtils;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangePresenter extends BasePresenter<ExchangeContract.Model, ExchangeContract.View> {
    public ExchangePresenter(ExchangeContract.View rootView) {
        super(rootView);
    }

    @Override
    public ExchangeMode createModel() {
        return new ExchangeMode();
    }

    public void requsetExchangeInfo() {
        // doFinally calls finishGetListData after success, error or disposal, so the refresh
        // indicator always stops; a null payload skips updateData.
        mModel.getExchangeInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally(() -> {
            mRootView.finishGetListData();
        }).subscribe(new HttpCallbackSubscriber<ExchangeInfoResponse>(errorHandler) {
            @Override
            public void onHttpSuccess(ExchangeInfoResponse data) {
                if (null != data) {
                    mRootView.updateData(data);
                }
            }
        });
    }

    public void requsetExchange(RequestExchangeBody body){
        // This chain has an empty doFinally, so nothing on the View is reset when the request
        // ends.
        mModel.postExchange(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally(() -> {
        }).subscribe(new HttpCallbackSubscriber<ExchangeDetailInfo>(errorHandler) {
            @Override
            public void onHttpSuccess(ExchangeDetailInfo data) {
                if (null != data) {
                    mRootView.exchangeSucess(data);
                }
            }

            @Override
            public void onHttpFail(int code, String message) {
                // After the base handling, the server's failure message is also shown to the user.
                super.onHttpFail(code, message);
                ArmsUtils.snackbarText(message);
            }
        });
    }
}
