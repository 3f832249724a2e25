package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MorningSignInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 用于起床签到
 */
public interface MorningSignService {

    /**
     * 获取起床签到信息
     * @return
     */
    @GET("/api/task/getUp")
    Observable<BaseResponse<MorningSignInfoResponse>> getMorningSignInfo();
}
