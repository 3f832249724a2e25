package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MainInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 用于获取首页信息
 */
public interface HomeMainService {

    /**
     * 获取首页信息
     * @return
     */
    @GET("/api/homePage")
    Observable<BaseResponse<MainInfoResponse>> getHomeMainInfo();
}
