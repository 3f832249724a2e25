/*
 * Declares the reward screen's view and model roles: the model returns reward info as an
 * Observable of a wrapped response, and the view receives the data and a completion signal.
 */
package com.talnofen.main_qwdd.ui.wdzj;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MyRewardInfoResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface MyRewardContract {
    interface View extends IView {
        void updateData(MyRewardInfoResponse myRewardInfoResponse);

        /**
         * Called after each reward request ends, whatever the outcome, so the view can stop
         * loading.
         */
        void finishGetListData();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse<MyRewardInfoResponse>> getMyRewardInfo();
    }
}
