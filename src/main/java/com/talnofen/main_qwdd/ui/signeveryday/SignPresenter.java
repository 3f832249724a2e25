/*
 * Drives the daily sign-in screen through three requests that share one chain shape: the model
 * (SignMode) gives an Observable, the call runs on the IO scheduler, results arrive on the main
 * thread, and the call is bound to the view's lifecycle. A successful response goes to exactly one
 * view callback per request. Failures go to the inherited errorHandler through
 * HttpCallbackSubscriber, so apart from the refresh being ended in requsetSignInfo, the view hears
 * only of success.
 */
package com.talnofen.main_qwdd.ui.signeveryday;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.SignInfoResponse;
import com.talnofen.main_qwdd.model.entiy.SignSuccessInfoResponse;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignPresenter extends BasePresenter<SignContract.Model, SignContract.View> {

    public SignPresenter(SignContract.View rootView) {
        super(rootView);
    }

    @Override
    public SignMode createModel() {
        return new SignMode();
    }

    /**
     * 获取签到信息；请求结束（成功或失败）都会结束下拉刷新
     */
    public void requsetSignInfo() {
        // doFinally is placed last before subscribe, so finishGetListData runs whether the call
        // succeeds or fails and the pull-to-refresh never stays spinning after an error.
        mModel.getSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.finishGetListData())
                .subscribe(new HttpCallbackSubscriber<SignInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(SignInfoResponse response) {
                        mRootView.updateData(response);
                    }
                });
    }

    /**
     * 签到
     */
    public void requsetPostSign() {
        // No doFinally here: this request is not tied to the pull-to-refresh, so on failure the
        // view gets nothing beyond what errorHandler does.
        mModel.postSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpCallbackSubscriber<SignSuccessInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(SignSuccessInfoResponse response) {
                        mRootView.signSucess(response);
                    }
                });
    }

    /**
     * 看完视频后翻倍签到奖励
     */
    public void requsetPostSignDouble() {
        // Same chain as requsetPostSign; only the callback differs, and the doubled reward reaches
        // the view through signDoubleSucess.
        mModel.postSignDouble()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new HttpCallbackSubscriber<SignSuccessInfoResponse>(errorHandler) {
                    @Override
                    public void onHttpSuccess(SignSuccessInfoResponse response) {
                        mRootView.signDoubleSucess(response);
                    }
                });
    }
}
