package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.GameItemEntity;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;

/**
 * 用于获取游戏列表
 */
public interface GameCenterService {

    /**
     * 获取游戏列表
     * @return
     */
    @GET("/api/game/list")
    Observable<BaseResponse<ArrayList<GameItemEntity>>> getGameList();
}
