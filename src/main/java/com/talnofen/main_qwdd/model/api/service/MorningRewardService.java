package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MorningRewardInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 起床奖励记录
 */
public interface MorningRewardService {

    /**
     * 获取起床奖励记录
     * @return
     */
    @GET("/api/task/getUp/record")
    Observable<BaseResponse<MorningRewardInfoResponse>> getMyRewardInfo();
}
