/*
 * Provides the daily sign-in requests: fetching the sign-in state, signing, and signing with a
 * doubled reward. Each method fetches SignService from the repository manager on every call and
 * returns that service's Observable.
 */
package com.talnofen.main_qwdd.ui.signeveryday;

import com.talnofen.main_qwdd.model.api.service.SignService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.SignInfoResponse;
import com.talnofen.main_qwdd.model.entiy.SignSuccessInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Model for the daily sign-in screen. Each call returns the service call unsubscribed; the
 * presenter sets the threads.
 */
public class SignMode extends BaseModel implements SignContract.Model {

    @Override
    public Observable<BaseResponse<SignInfoResponse>> getSignInfo() {
        return mRepositoryManager.obtainRetrofitService(SignService.class).getSignInfo();
    }

    @Override
    public Observable<BaseResponse<SignSuccessInfoResponse>> postSign() {
        // The normal sign and the doubled sign return the same response type.
        return mRepositoryManager.obtainRetrofitService(SignService.class).postSign();
    }

    @Override
    public Observable<BaseResponse<SignSuccessInfoResponse>> postSignDouble() {
        // This calls the separate doubled endpoint on the same service as the normal sign.
        return mRepositoryManager.obtainRetrofitService(SignService.class).postSignDouble();
    }
}
