/*
 * Contract between the exchange screen and its presenter: the View receives loaded info, the
 * end-of-load signal and a successful exchange, and the Model supplies Rx streams for fetching
 * exchange info and posting an exchange request, each wrapped in BaseResponse.
 */
package com.talnofen.main_qwdd.ui.exchange;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfo;
import com.talnofen.main_qwdd.model.entiy.ExchangeInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestExchangeBody;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface ExchangeContract {
    interface View extends IView {

        void updateData(ExchangeInfoResponse response);

        void finishGetListData();

        void exchangeSucess(ExchangeDetailInfo response);

        /**
         * Lets the presenter reach the hosting activity.
         */
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse<ExchangeInfoResponse>> getExchangeInfo();

        Observable<BaseResponse<ExchangeDetailInfo>> postExchange(RequestExchangeBody body);
    }
}
