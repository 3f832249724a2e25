/*
 * Model for the exchange screen that obtains the ExchangeService Retrofit interface from the
 * repository manager and returns its streams unchanged, one to load exchange info and one to post
 * an exchange request. Scheduling and error handling are left to the caller.
 */
package com.talnofen.main_qwdd.ui.exchange;

import com.talnofen.main_qwdd.model.api.service.ExchangeService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfo;
import com.talnofen.main_qwdd.model.entiy.ExchangeInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestExchangeBody;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class ExchangeMode extends BaseModel implements ExchangeContract.Model {
    @Override
    public Observable<BaseResponse<ExchangeInfoResponse>> getExchangeInfo() {

        // The service is fetched on each call rather than kept in a field.
        return this.mRepositoryManager.obtainRetrofitService(ExchangeService.class).getExchangeInfo();

    }

    @Override
    public Observable<BaseResponse<ExchangeDetailInfo>> postExchange(RequestExchangeBody body) {
        return this.mRepositoryManager.obtainRetrofitService(ExchangeService.class).exchange(body);

    }
}
