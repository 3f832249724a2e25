package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;

/**
 * 用于提现汇率
 */
public interface ExchangeRateService {

    /**
     * 获取七天汇率列表
     * @return
     */
    @GET("/api/exchange/sevenDaysExchangeRate")
    Observable<BaseResponse<ArrayList<Map<String, Object>>>> getExchangeRate();
}
