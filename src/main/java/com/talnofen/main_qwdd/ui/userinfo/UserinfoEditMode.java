/*
 * Carries out the contract's four profile requests. Each method gets the UserInfoService Retrofit
 * proxy from the repository manager and returns that call's Observable unchanged. No threading,
 * caching or error handling happens here; the presenter adds them when it subscribes.
 */
package com.talnofen.main_qwdd.ui.userinfo;

import com.talnofen.main_qwdd.model.api.service.UserInfoService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.UploadFileResponse;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestBindWxBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestEditUserInfoBody;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * 编辑个人信息的Model，通过UserInfoService发起网络请求
 */
public class UserinfoEditMode extends BaseModel implements UserinfoEditContract.Model {

    @Override
    public Observable<BaseResponse<UserInfoEntity>> postEditUserInfo(RequestEditUserInfoBody body) {
        // Sends the edit body as given; the fields it sets decide what is changed.
        return mRepositoryManager.obtainRetrofitService(UserInfoService.class).editUserInfo(body);
    }

    @Override
    public Observable<BaseResponse<UserInfoEntity>> postUpdateRealname(String realname) {
        return mRepositoryManager.obtainRetrofitService(UserInfoService.class).updateReal(realname);
    }

    @Override
    public Observable<BaseResponse<UploadFileResponse>> uploadFile(MultipartBody.Part file) {
        // Sends the prepared multipart part; the file field name is chosen by the caller.
        return mRepositoryManager.obtainRetrofitService(UserInfoService.class).uploadFile(file);
    }

    @Override
    public Observable<BaseResponse<UserInfoEntity>> bindWx(RequestBindWxBody body) {
        return mRepositoryManager.obtainRetrofitService(UserInfoService.class).bindWx(body);
    }
}
