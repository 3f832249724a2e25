package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MsgItemEntity;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;

/**
 * 用于消息中心
 */
public interface MsgCenterService {

    /**
     * 获取公告信息
     * @return
     */
    @GET("/api/system/announcement")
    Observable<BaseResponse<ArrayList<MsgItemEntity>>> getAnnouncement();

    /**
     * 获取兑换通知
     * @return
     */
    @GET("/api/system/exchangeInform")
    Observable<BaseResponse<ArrayList<MsgItemEntity>>> getExchangeInfo();
}
