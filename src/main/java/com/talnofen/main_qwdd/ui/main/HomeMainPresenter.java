/*
 * Fetches the home page data through the model and passes it to the view. The request runs on the
 * io scheduler, delivers on the main thread and is tied to the view's lifecycle. On success the
 * view's updateData receives the data, and in every case finishGetListData ends the refresh.
 */
package com.talnofen.main_qwdd.ui.main;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.MainInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeMainPresenter extends BasePresenter<HomeMainContract.Model, HomeMainContract.View> {

    public HomeMainPresenter(HomeMainContract.View rootView) {
        super(rootView);
    }

    @Override
    public HomeMainMode createModel() {
        return new HomeMainMode();
    }

    /**
     * 首页数据：加载到后交给 updateData，无论成败都结束下拉刷新
     */
    public void requsetGetHomeMainInfo() {
        // doFinally also runs when the lifecycle binding disposes the stream, so the refresh
        // indicator stops even if the page closes mid-request.
        mModel.getHomeMainInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<MainInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(MainInfoResponse data) {
                        mRootView.updateData(data);
                    }
                });
    }
}
