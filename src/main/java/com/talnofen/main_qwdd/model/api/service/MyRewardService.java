package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MyRewardInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 我的奖励
 */
public interface MyRewardService {

    /**
     * 获取我的奖励信息
     * @return
     */
    @GET("/api/activityEarn/myReward")
    Observable<BaseResponse<MyRewardInfoResponse>> getMyRewardInfo();
}
