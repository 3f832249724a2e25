package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.WeatherMainInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWeatherMainBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用于获取天气首页信息
 */
public interface WeatherMainService {

    /**
     * 获取天气首页信息
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/weather/homePage")
    Observable<BaseResponse<WeatherMainInfoResponse>> getWeatherMainInfo(@Body RequestWeatherMainBody params);
}
