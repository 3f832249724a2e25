package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.TaskCompleteEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestTaskFinishBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用于完成任务
 */
public interface TaskFininshService {

    /**
     * 活动赚任务1完成
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/activityEarn/task/1")
    Observable<BaseResponse<Object>> activityEarnTask1(@Body RequestTaskFinishBody params);


    /**
     * 活动赚任务2完成
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/activityEarn/task/2")
    Observable<BaseResponse<Object>> activityEarnTask2(@Body RequestTaskFinishBody params);

    /**
     * 赚金币任务1完成
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/task/1")
    Observable<BaseResponse<Object>> task1(@Body RequestTaskFinishBody params);

    /**
     * 赚金币任务2完成
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/task/2")
    Observable<BaseResponse<TaskCompleteEntity>> task2(@Body RequestTaskFinishBody params);

    /**
     * 赚金币任务翻倍领取
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/task/doubleReward")
    Observable<BaseResponse<TaskCompleteEntity>> doubleReward(@Body RequestTaskFinishBody params);
}
