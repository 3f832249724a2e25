/*
 * Runs the feedback post for the view. The model's request executes on the IO scheduler, results
 * arrive on the main thread, and the subscription is bound to the view's lifecycle through
 * RxLifecycleUtils.
 */
package com.talnofen.main_qwdd.ui.feedback;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {

    public FeedbackPresenter(FeedBackContract.View rootView) {
        super(rootView);

    }

    @Override
    public FeedbackMode createModel() {
        return new FeedbackMode();
    }

    /**
     * doFinally calls finishGetListData after success, error or disposal. Only a successful HTTP
     * result reaches updateData, and errorHandler is handed to HttpCallbackSubscriber for the
     * other cases.
     */
    public void requsetFeedback(String content){
        mModel.postFeedback(content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(()->{
                   mRootView.finishGetListData();
                })
                .subscribe(new HttpCallbackSubscriber<Object>(errorHandler) {
                   @Override
                   public void onHttpSuccess(Object response) {
                       mRootView.updateData();
                   }
               });
    }
}
