package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.HdzInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 用于赚金币活动赚
 */
public interface HomeHdzService {

    /**
     * 获取赚金币活动赚信息
     * @return
     */
    @GET("/api/activityEarn")
    Observable<BaseResponse<HdzInfoResponse>> getHomeHdzInfo();
}
