/*
 * Declares what the profile-edit screen and its data source must provide. UserinfoEditPresenter
 * calls the Model's network requests and reports results through the View.
 */
package com.talnofen.main_qwdd.ui.userinfo;

import android.app.Activity;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.UploadFileResponse;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestBindWxBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestEditUserInfoBody;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * 契约类，用于统筹管理View接口和Model接口
 */
public interface UserinfoEditContract {
    /**
     * 编辑个人信息界面需要实现的View接口
     */
    interface View extends IView {
        /**
         * Gives the view the latest profile to redraw.
         */
        void updateData(UserInfoEntity entity);

        void finishGetListData();

        /**
         * Gives the view an uploaded file's result so it can send the follow-up edit.
         */
        void uploadSucess(UploadFileResponse response);

        Activity getActivity();
    }

    /**
     * 编辑个人信息的数据请求接口
     */
    interface Model extends IModel {
        /**
         * Every request returns an Observable of the server's wrapped response for the presenter
         * to subscribe to.
         */
        Observable<BaseResponse<UserInfoEntity>> postEditUserInfo(RequestEditUserInfoBody body);

        Observable<BaseResponse<UserInfoEntity>> postUpdateRealname(String realname);

        Observable<BaseResponse<UploadFileResponse>> uploadFile(MultipartBody.Part file);

        Observable<BaseResponse<UserInfoEntity>> bindWx(RequestBindWxBody body);
    }
}
