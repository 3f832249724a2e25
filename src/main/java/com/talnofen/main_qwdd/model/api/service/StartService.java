/*
 * Retrofit declaration of a single GET that emits a StartEntity wrapped in BaseResponse as an
 * Observable.
 */
package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.StartEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface StartService {
    @GET("/api/system/start")
    Observable<BaseResponse<StartEntity>> getStartInfo();
}
