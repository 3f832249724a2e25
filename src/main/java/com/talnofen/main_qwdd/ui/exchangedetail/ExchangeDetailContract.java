/*
 * Declares the two roles of the exchange-detail screen: the model yields one network observable of
 * a wrapped detail response, and the view takes the unwrapped result and a finish signal.
 */
package com.talnofen.main_qwdd.ui.exchangedetail;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfoResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface ExchangeDetailContract {

  interface View extends IView {

    Activity getActivity();

    void updateData(ExchangeDetailInfoResponse entity);

    void finishGetListData();
  }

  interface Model extends IModel {

    Observable<BaseResponse<ExchangeDetailInfoResponse>> getExchangeListInfo();

  }
}
