/*
 * Model for the exchange-detail screen; each call asks the repository manager for the Retrofit
 * ExchangeService and returns its observable untouched, adding no threading or caching here.
 */
package com.talnofen.main_qwdd.ui.exchangedetail;

import com.talnofen.main_qwdd.model.api.service.ExchangeService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfoResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class ExchangeDetailMode extends BaseModel implements ExchangeDetailContract.Model {

  @Override
  public Observable<BaseResponse<ExchangeDetailInfoResponse>> getExchangeListInfo() {
    return mRepositoryManager.obtainRetrofitService(ExchangeService.class)
        .getExchangeListInfo();
  }

}
