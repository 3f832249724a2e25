/*
 * Loads morning-sign info for the view. requsetMorningSign subscribes to the model, unwraps the
 * response via HttpCallbackSubscriber with the inherited errorHandler, and passes non-null data to
 * updateData.
 */
package com.talnofen.main_qwdd.ui.morningsign;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.MorningSignInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MorningSignPresenter extends BasePresenter<MorningSignContract.Model, MorningSignContract.View> {

    public MorningSignPresenter(MorningSignContract.View view) {
        super(view);
    }

    @Override
    public MorningSignMode createModel() {
        return new MorningSignMode();
    }

    public void requsetMorningSign() {
        // Subscribes on IO and observes on the main thread, so the view calls happen on the UI
        // thread. RxLifecycleUtils binds the stream to mRootView's lifecycle.
        mModel.getMorningSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<MorningSignInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(MorningSignInfoResponse data) {
                        // A null payload skips updateData; the view gets only finishGetListData.
                        if (data != null) {
                            mRootView.updateData(data);
                        }
                    }
                });
    }


}
