/*
 * Defines the game center's MVP contract: the model fetches the game list as an observable
 * response, and the view receives the list and is told when the request finishes.
 */
package com.talnofen.main_qwdd.ui.gamecenter;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.GameItemEntity;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface GameCenterContract {

    interface View extends IView {
        void updateData(ArrayList<GameItemEntity> list);
        void finishGetListData();
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<BaseResponse<ArrayList<GameItemEntity>>> getGameList();
    }
}
