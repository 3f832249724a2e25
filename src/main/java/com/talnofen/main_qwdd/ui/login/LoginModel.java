/*
 * Turns each LoginContract.Model call into a request on the UserService Retrofit interface
 * obtained from mRepositoryManager, wrapping the arguments in a request body. The returned
 * Observables are cold, so nothing is sent until the presenter subscribes.
 */
package com.talnofen.main_qwdd.ui.login;

import com.talnofen.main_qwdd.model.api.service.UserService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.LoginInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestLoginBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestSmsBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWxLoginBody;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginContract.Model {

    @Override
    public Observable<BaseResponse<Object>> sendSms(String mobile, String type) {
        // Only the mobile number goes into the body; type is not sent.
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendSms(new RequestSmsBody(mobile));

    }

    @Override
    public Observable<BaseResponse<LoginInfoResponse>> login(String mobile, int vercode, String plain_code) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(new RequestLoginBody(mobile, vercode, plain_code));
    }

    @Override
    public Observable<BaseResponse<LoginInfoResponse>> wxLogin(String type, String uid, String openid) {
        // type is not part of the body; only uid and openid are sent.
        return mRepositoryManager.obtainRetrofitService(UserService.class).wxLogin(new RequestWxLoginBody(uid,openid));
    }

    @Override
    public Observable<BaseResponse<LoginInfoResponse>> bindMobile(RequestWxLoginBody body) {
        // Sends the prepared body through the same wxLogin service method used for third-party
        // login.
        return mRepositoryManager.obtainRetrofitService(UserService.class).wxLogin(body);
    }
}
