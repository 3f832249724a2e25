package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.GoldDetailInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 用于获取金币明细
 */
public interface GoldDetailService {

    /**
     * 获取金币明细
     * @return
     */
    @GET("/api/user/goldCoin")
    Observable<BaseResponse<GoldDetailInfoResponse>> getGoldDetailInfo();
}
