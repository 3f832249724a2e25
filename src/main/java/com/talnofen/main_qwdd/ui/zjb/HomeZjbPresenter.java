/*
 * Loads the info data for HomeZjbFragment through HomeZjbMode and hands the result back to the
 * view.
 */
package com.talnofen.main_qwdd.ui.zjb;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.ZjbInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeZjbPresenter extends BasePresenter<HomeZjbContract.Model, HomeZjbContract.View> {

    public HomeZjbPresenter(HomeZjbContract.View rootView) {
        super(rootView);
    }

    @Override
    public HomeZjbMode createModel() {
        return new HomeZjbMode();
    }

    /**
     * 涨金币界面
     */
    public void requsetGetHomeZjbInfo() {
        // The request runs on the io scheduler and is delivered on the main thread.
        // RxLifecycleUtils ties it to the view's lifecycle, and doFinally calls finishGetListData
        // after success, error or disposal. A null payload is dropped, so from here updateData
        // only gets non-null data.
        mModel.getHomeZjbInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.finishGetListData();
                })
                .subscribe(new HttpCallbackSubscriber<ZjbInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(ZjbInfoResponse responstData) {
                        if (null != responstData) {
                            mRootView.updateData(responstData);
                        }
                    }
                });
    }
}
