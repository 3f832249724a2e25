/*
 * Defines the two sides of the gold-detail screen. The Model returns the coin-detail request as an
 * RxJava Observable. The View receives the result and a call when loading has finished.
 */
package com.talnofen.main_qwdd.ui.golddetail;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.GoldDetailInfoResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface GoldDetailContract {

    public interface Model extends IModel {
        /**
         * Returns a request stream that does nothing until someone subscribes to it.
         */
        Observable<BaseResponse<GoldDetailInfoResponse>> getGoldDetailList();
    }


    public interface View extends IView {
        void updateData(GoldDetailInfoResponse goldDetailInfoResponse);
        /**
         * The presenter calls this once per request, whatever the outcome.
         */
        void finishGetListData();
        Activity getActivity();
    }
}
