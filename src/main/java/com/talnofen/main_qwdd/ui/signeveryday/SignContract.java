/*
 * Contract between the check-in screen and its presenter. The model returns Rx observables for
 * loading sign-in state, posting a check-in and posting a doubled check-in. The view receives the
 * loaded data, the end of each load, and each check-in success.
 */
package com.talnofen.main_qwdd.ui.signeveryday;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.SignInfoResponse;
import com.talnofen.main_qwdd.model.entiy.SignSuccessInfoResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface SignContract {
    interface View extends IView {
        void updateData(SignInfoResponse response);
        /**
         * Called when a load ends, whatever its result, so the view can stop refreshing.
         */
        void finishGetListData();

        void signSucess(SignSuccessInfoResponse data);
        void signDoubleSucess(SignSuccessInfoResponse data);

        /**
         * Gives the presenter an Activity to work with, such as for showing dialogs or launching
         * screens.
         */
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse<SignInfoResponse>> getSignInfo();
        Observable<BaseResponse<SignSuccessInfoResponse>> postSign();
        Observable<BaseResponse<SignSuccessInfoResponse>> postSignDouble();
    }
}
