/*
 * Loads the home data for HomeHdzFragment. The request runs on the IO scheduler, results come back
 * on the main thread, and the stream is bound to the view's lifecycle. HttpCallbackSubscriber
 * hands the payload to onHttpSuccess, and errors go to errorHandler. The view's finishGetListData
 * runs once the stream ends or is disposed.
 */
package com.talnofen.main_qwdd.ui.hdz;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.HdzInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeHdzPresenter extends BasePresenter<HomeHdzContract.Model, HomeHdzContract.View> {
    public HomeHdzPresenter(HomeHdzContract.View rootView) {
        super(rootView);
    }

    @Override
    public HomeHdzMode createModel() {
        return new HomeHdzMode();
    }

    public void requsetGetHomeHdzInfo() {
        mModel.getHomeHdzInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<HdzInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(HdzInfoResponse data) {
                        // A success with no payload skips updateData; the current header and rows
                        // stay as they were.
                        if (data != null) {
                            mRootView.updateData(data);
                        }
                    }
                });
    }

}
