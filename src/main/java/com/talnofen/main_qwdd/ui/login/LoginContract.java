/*
 * Declares the view callbacks and network calls shared by the login screen, its presenter and its
 * model. View methods default to doing nothing, so a view overrides only the outcomes it handles.
 * Each Model method returns an Observable of BaseResponse that the presenter subscribes to.
 */
package com.talnofen.main_qwdd.ui.login;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.LoginInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWxLoginBody;
import com.support.mvp.mvp.IModel;
import com.support.mvp.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {

        default void loginSuccess() {

        }

        default void bindTelSuccess() {

        }

        default void toBindTel(String uid, String openid, String iconurl, String name, String gender) {

        }

    }

    interface Model extends IModel {

        Observable<BaseResponse<LoginInfoResponse>> wxLogin(String type, String uid, String openid);

        Observable<BaseResponse<LoginInfoResponse>> login(String mobile, int vercode, String plain_code);

        Observable<BaseResponse<Object>> sendSms(String mobile, String type);

        Observable<BaseResponse<LoginInfoResponse>> bindMobile(RequestWxLoginBody body);
    }
}
