/*
 * Presenter for the task screen's network calls: finishing task one, optionally followed by task
 * two, and asking for a doubled reward. Each call runs on the io scheduler, observes on the
 * Android main thread and applies RxLifecycleUtils.bindToLifecycle(mRootView). It then subscribes
 * with an HttpCallbackSubscriber using the inherited errorHandler, so the view is told only of
 * successes. The chaining is done inside the first request's success callback, so task two starts
 * only after task one has succeeded.
 */
package com.talnofen.main_qwdd.ui.task;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.TaskCompleteEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskPresenter extends BasePresenter<TaskContract.Model, TaskContract.View> {
    public TaskPresenter(TaskContract.View rootView) {
        super(rootView);
    }

    @Override
    public TaskMode createModel() {
        return new TaskMode();
    }

    /**
     * isRequestTask2 decides what follows a successful task one. If true, task two is sent with
     * the same body, and the view later gets task2Success instead of task1Success. If false,
     * task1Success is reported at once. Example: (body, true) makes two requests in sequence and
     * one view callback.
     */
    public void requsetPostFinishTask1(final RequestTaskFinishBody requestTaskFinishBody, boolean isRequestTask2) {
        mModel.finishTask1(requestTaskFinishBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> { })
                .subscribe(new HttpCallbackSubscriber<Object>( errorHandler) {
                    @Override
                    public void onHttpSuccess(Object response) {
                        if (isRequestTask2) {
                            requsetPostFinishTask2(requestTaskFinishBody);
                        } else {
                            mRootView.task1Success();
                        }
                    }
                });
    }

    /**
     * Can be called directly or from the task-one success path. Either way the body is captured by
     * the callback and returned to the view with the result.
     */
    public void requsetPostFinishTask2(RequestTaskFinishBody requestTaskFinishBody) {
        mModel.finishTask2(requestTaskFinishBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> { })
                .subscribe(new HttpCallbackSubscriber<TaskCompleteEntity>( errorHandler) {
                    @Override
                    public void onHttpSuccess(TaskCompleteEntity response) {
                        mRootView.task2Success(response, requestTaskFinishBody);
                    }
                });
    }

    /**
     * Requests a doubled reward with the given body and passes the returned TaskCompleteEntity to
     * doubleReward. Nothing here checks that task two finished first.
     */
    public void requsetDouble(RequestTaskFinishBody body) {
        mModel.requsetDouble(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> { })
                .subscribe(new HttpCallbackSubscriber<TaskCompleteEntity>( errorHandler) {
                    @Override
                    public void onHttpSuccess(TaskCompleteEntity response) {
                        mRootView.doubleReward(response);
                    }
                });
    }
}
