/*
 * Implements the game center model: it gets the Retrofit GameCenterService from the repository
 * manager and returns its getGameList call, which sends nothing until subscribed.
 */
package com.talnofen.main_qwdd.ui.gamecenter;

import com.talnofen.main_qwdd.model.api.service.GameCenterService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.GameItemEntity;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GameCenterMode extends BaseModel implements GameCenterContract.Model {
    @Override
    public Observable<BaseResponse<ArrayList<GameItemEntity>>> getGameList() {
        return mRepositoryManager.obtainRetrofitService(GameCenterService.class).getGameList();
    }
}
