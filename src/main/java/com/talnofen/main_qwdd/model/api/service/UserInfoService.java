package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.UploadFileResponse;
import com.talnofen.main_qwdd.model.entiy.UserInfoEntity;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestBindWxBody;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestEditUserInfoBody;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 我的模块业务服务
 */
public interface UserInfoService {

    /**
     * 获取用户信息
     * @return
     */
    @GET("/api/user/basic")
    Observable<BaseResponse<UserInfoEntity>> getUserInfo();

    /**
     * 编辑用户信息
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/user/basic")
    Observable<BaseResponse<UserInfoEntity>> editUserInfo(@Body RequestEditUserInfoBody params);

    /**
     * 绑定微信
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/user/bindWx")
    Observable<BaseResponse<UserInfoEntity>> bindWx(@Body RequestBindWxBody params);

    /**
     * 上传文件
     * @return
     */
    @Multipart
    @POST("api/system/upload")
    Observable<BaseResponse<UploadFileResponse>> uploadFile(@Part MultipartBody.Part part);

    /**
     * 更新真实姓名
     * @return
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/api/user/updateReal")
    Observable<BaseResponse<UserInfoEntity>> updateReal(@Query("realName") String realName);
}
