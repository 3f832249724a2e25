package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.SignInfoResponse;
import com.talnofen.main_qwdd.model.entiy.SignSuccessInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 用于签到
 */
public interface SignService {

    /**
     * 获取签到信息
     * @return
     */
    @GET("/api/user/sign")
    Observable<BaseResponse<SignInfoResponse>> getSignInfo();

    /**
     * 签到
     * @return
     */
    @POST("/api/user/sign")
    Observable<BaseResponse<SignSuccessInfoResponse>> postSign();

    /**
     * 翻倍签到
     * @return
     */
    @POST("/api/user/sign/double")
    Observable<BaseResponse<SignSuccessInfoResponse>> postSignDouble();

}
