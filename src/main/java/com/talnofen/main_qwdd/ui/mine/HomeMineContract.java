/*
 * Contract for the "mine" screen. The view accepts user info, icon configuration and a finish
 * signal, and supplies its activity. The model exposes three observable requests: user info, icon
 * configuration and start info.
 */
package com.talnofen.main_qwdd.ui.mine;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MineIconInfoResponse;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface HomeMineContract {
    interface View extends IView {
        Activity getActivity();

        void updateUserInfo(UserInfoEntity userInfoEntity);//更新用户信息

        void updateIcons(MineIconInfoResponse iconInfoResponse);

        void finishGetListData();
    }

    interface Model extends IModel {

        Observable<BaseResponse<UserInfoEntity>> getUserInfo();//获取用户信息

        /*
         * 获取后台图标配置信息
         */
        Observable<BaseResponse<MineIconInfoResponse>> getMineIconInfo();

        /**
         * Unlike the other two requests, start info has no matching update method on the View
         * interface.
         */
        Observable<BaseResponse<StartEntity>> getStartInfo();

    }
}
