package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.ZjbInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 用于赚金币任务
 */
public interface HomeZjbService {

    /**
     * 获取赚金币任务信息
     * @return
     */
    @GET("/api/task")
    Observable<BaseResponse<ZjbInfoResponse>> getHomeZjbInfo();
}
