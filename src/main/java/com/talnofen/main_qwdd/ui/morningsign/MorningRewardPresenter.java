/*
 * Loads reward info for the view. requsetMyRewardInfo subscribes to the model's Observable,
 * unwraps the response through HttpCallbackSubscriber with the inherited errorHandler, and passes
 * non-null data to updateData.
 */
package com.talnofen.main_qwdd.ui.morningsign;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.MorningRewardInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MorningRewardPresenter extends BasePresenter<MorningRewardContract.Model, MorningRewardContract.View> {

    public MorningRewardPresenter(MorningRewardContract.View view) {
        super(view);
    }

    @Override
    public MorningRewardMode createModel() {
        return new MorningRewardMode();
    }

    public void requsetMyRewardInfo() {
        // Network work runs on the IO scheduler and results are observed on the main thread, so
        // the view methods touch widgets on the UI thread. The stream is tied to mRootView's
        // lifecycle through RxLifecycleUtils.
        mModel.getMyRewardInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<MorningRewardInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(MorningRewardInfoResponse data) {
                        // A null payload is dropped without telling the view, so only
                        // finishGetListData runs for it.
                        if (data != null) {
                            mRootView.updateData(data);
                        }
                    }
                });
    }
}
