package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MineIconInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 用于获取我的图标列表
 */
public interface MineIconListService {

    /**
     * 获取我的图标列表
     * @return
     */
    @POST("/api/user/myPagePosition")
    Observable<BaseResponse<MineIconInfoResponse>> getMineIconInfo();

}
