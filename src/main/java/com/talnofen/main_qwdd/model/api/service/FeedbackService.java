package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestFeedbackBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用于投诉反馈
 */
public interface FeedbackService {

    /**
     * 投诉反馈
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/user/feedback")
    Observable<BaseResponse<Object>> feedback(@Body RequestFeedbackBody params);

}
