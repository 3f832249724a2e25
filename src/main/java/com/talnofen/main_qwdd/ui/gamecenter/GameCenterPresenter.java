/*
 * Loads the game list for the view. The model's request runs on the IO scheduler, results arrive
 * on the main thread, and the subscription is bound to the view's lifecycle through
 * RxLifecycleUtils.
 */
package com.talnofen.main_qwdd.ui.gamecenter;

import com.talnofen.main_qwdd.model.api.HttpCallbackSubscriber;
import com.talnofen.main_qwdd.model.entiy.GameItemEntity;
import com.support.mvp.mvp.BasePresenter;
import com.support.mvp.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GameCenterPresenter extends BasePresenter<GameCenterContract.Model, GameCenterContract.View> {

    public GameCenterPresenter(GameCenterContract.View rootView) {
        super(rootView);
    }

    @Override
    public GameCenterMode createModel() {
        return new GameCenterMode();
    }


    /**
     * Each call, from first load or from pull-to-refresh, starts a new request. doFinally stops
     * the refresh whatever the outcome, and a null response skips updateData so the current lists
     * stay as they are.
     */
    public void requsetGameList() {
        mModel.getGameList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(()->{
                    mRootView.finishGetListData();
                })
                .subscribe(new HttpCallbackSubscriber<ArrayList<GameItemEntity>>(errorHandler) {
                    @Override
                    public void onHttpSuccess(ArrayList<GameItemEntity> response) {
                        if (response != null) {
                            mRootView.updateData(response);
                        }
                    }
                });
    }
}
