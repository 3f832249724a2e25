/*
 * Presenter that sends the two task-finish requests for its view and reports success back. Each
 * request method takes the model's Observable and runs the request on the io scheduler. It
 * delivers the result on the Android main thread, applies
 * RxLifecycleUtils.bindToLifecycle(mRootView), and subscribes with an HttpCallbackSubscriber built
 * on the inherited errorHandler. The view hears only of success, through task1Success or
 * task2Success. Failures are left to that subscriber and errorHandler. createModel returns an
 * ActivityEarnTaskMode, and the calls go through mModel.
 */
package com.talnofen.main_qwdd.ui.task;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActivityEarnTaskPresenter extends BasePresenter<ActivityEarnTaskContract.Model, ActivityEarnTaskContract.View> {
    public ActivityEarnTaskPresenter(ActivityEarnTaskContract.View rootView) {
        super(rootView);
    }

    @Override
    public ActivityEarnTaskMode createModel() {
        return new ActivityEarnTaskMode();
    }

    public void requsetPostFinishTask1(RequestTaskFinishBody requestTaskFinishBody) {
        // subscribeOn moves the request off the calling thread, and observeOn then puts the
        // callback on the main thread. This ordering is what makes calling mRootView from
        // onHttpSuccess happen on the main thread.
        mModel.finishTask1(requestTaskFinishBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {

                })
                .subscribe(new HttpCallbackSubscriber<Object>( errorHandler) {
                    // Runs only when HttpCallbackSubscriber treats the response as successful. The
                    // response payload is ignored.
                    @Override
                    public void onHttpSuccess(Object response) {
                        mRootView.task1Success();
                    }
                });
    }

    /**
     * Same pipeline as requsetPostFinishTask1. It differs only in the model call and in reporting
     * through task2Success.
     */
    public void requsetPostFinishTask2(RequestTaskFinishBody requestTaskFinishBody) {
        mModel.finishTask2(requestTaskFinishBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {

                })
                .subscribe(new HttpCallbackSubscriber<Object>(errorHandler) {
                    @Override
                    public void onHttpSuccess(Object response) {
                        mRootView.task2Success();
                    }
                });
    }

}
