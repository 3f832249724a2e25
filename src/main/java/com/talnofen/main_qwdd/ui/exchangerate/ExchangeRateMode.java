/*
 * Model for the rate-chart screen; each call gets ExchangeRateService from the repository manager
 * and returns its Retrofit observable as is, adding no threading of its own.
 */
package com.talnofen.main_qwdd.ui.exchangerate;

import com.talnofen.main_qwdd.model.api.service.ExchangeRateService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class ExchangeRateMode extends BaseModel implements ExchangeRateContract.Model {

  @Override
  public Observable<BaseResponse<ArrayList<Map<String, Object>>>> getExchangeRate() {
    return mRepositoryManager.obtainRetrofitService(ExchangeRateService.class)
        .getExchangeRate();
  }

}
