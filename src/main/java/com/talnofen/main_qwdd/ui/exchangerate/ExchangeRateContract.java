/*
 * Declares the roles of the rate-chart screen: the model yields one observable of a wrapped list
 * of string-to-value maps, and the view receives that list and a finish signal.
 */
package com.talnofen.main_qwdd.ui.exchangerate;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public interface ExchangeRateContract {

  interface View extends IView {

    Activity getActivity();

    void updateData(ArrayList<Map<String, Object>> entity);

    void finishGetListData();
  }

  interface Model extends IModel {

    Observable<BaseResponse<ArrayList<Map<String, Object>>>> getExchangeRate();

  }
}
