/*
 * Retrofit declarations for account calls, each POSTing a JSON body with an explicit UTF-8
 * content-type header and returning an Observable of BaseResponse. The two login calls yield
 * LoginInfoResponse, while sendSms yields an untyped Object payload, so callers get no typed data
 * from it.
 */
package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.LoginInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestLoginBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestSmsBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWxLoginBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 用户登录业务服务
 */
public interface UserService {
    /**
     * String values kept with the service; none of the declared requests reads them directly.
     */
    String MOBILE_LOGIN = "mobilelogin";
    String MOBILE_BIND = "bindmobile";
    String PWD_RESET = "resetpwd";

    /**
     * 登录
     * @param params
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/user/quickLogin")
    Observable<BaseResponse<LoginInfoResponse>> login(@Body RequestLoginBody params);

    /**
     * 微信登录
     * @param params
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/user/wxLogin")
    Observable<BaseResponse<LoginInfoResponse>> wxLogin(@Body RequestWxLoginBody params);

    /**
     * 获取验证码
     * @param smsBody
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/user/sms")
    Observable<BaseResponse<Object>> sendSms(@Body RequestSmsBody smsBody);
}
