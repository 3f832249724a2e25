/*
 * Runs the reward request for the view: it creates the model, subscribes on an IO thread, delivers
 * results on the main thread and ties the subscription to the view's lifecycle. A successful
 * non-null body goes to updateData, and finishGetListData runs afterwards whatever the outcome.
 */
package com.talnofen.main_qwdd.ui.wdzj;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.MyRewardInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyRewardPresenter extends BasePresenter<MyRewardContract.Model, MyRewardContract.View> {
    public MyRewardPresenter(MyRewardContract.View rootView) {
        super(rootView);
    }

    @Override
    public MyRewardMode createModel() {
        return new MyRewardMode();
    }

    /**
     * 获取我的奖励
     */
    public void requsetMyRewardInfo(){
        mModel.getMyRewardInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<MyRewardInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(MyRewardInfoResponse myRewardInfoResponse) {
                        // A successful call with an empty body never reaches updateData; only
                        // finishGetListData runs.
                        if (myRewardInfoResponse!=null) {
                            mRootView.updateData(myRewardInfoResponse);
                        }
                    }
                });
    }
}
