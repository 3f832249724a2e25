package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.PetTaskInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 用于获取宠物信息
 */
public interface PetService {

    /**
     * 按活动编码获取宠物任务信息
     * @return
     */
    @GET("/api/activityEarn/{code}")
    Observable<BaseResponse<PetTaskInfoResponse>> getPetTaskInfo(@Path("code") String code);
}
