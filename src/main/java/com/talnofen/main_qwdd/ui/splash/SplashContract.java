package com.talnofen.main_qwdd.ui.splash;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.StartEntity;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract of the start: SplashPresenter fetches the start info and the user, and saves them.
 */
public interface SplashContract {
    interface View extends IView {
        void permissionSuccess();

        Activity getActivity();

        /**
         * Called once the start info is saved. The default does nothing, so HomeActivity, which
         * refreshes the start info on login, stays where it is.
         */
        default void startInfoSaved() {

        }
    }

    interface Model extends IModel {
        Observable<BaseResponse<StartEntity>> getStartInfo();

        Observable<BaseResponse<UserInfoEntity>> getUserInfo();
    }
}
