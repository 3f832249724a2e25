package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfo;
import com.talnofen.main_qwdd.model.entiy.ExchangeDetailInfoResponse;
import com.talnofen.main_qwdd.model.entiy.ExchangeInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestExchangeBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用于兑换金币
 */
public interface ExchangeService {

    /**
     * 获取提现信息
     * @return
     */
    @GET("/api/exchange/apply")
    Observable<BaseResponse<ExchangeInfoResponse>> getExchangeInfo();

    /**
     * 获取提现列表信息
     * @return
     */
    @GET("/api/exchange/apply/list")
    Observable<BaseResponse<ExchangeDetailInfoResponse>> getExchangeListInfo();

    /**
     * 提现
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/exchange/apply")
    Observable<BaseResponse<ExchangeDetailInfo>> exchange(@Body RequestExchangeBody params);
}
