package com.talnofen.main_qwdd.model.api.service;

import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 获取天气城市列表
 */
public interface WeatherMyCityService {

    /**
     * 获取天气城市列表
     * @return
     */
    @GET("/api/weather/city/my")
    Observable<BaseResponse<ArrayList<MyCityEntity>>> getMyCity();

    /**
     * 获取搜索天气城市列表
     * @return
     */
    @GET("/api/weather/city/search/{city}")
    Observable<BaseResponse<ArrayList<MyCityEntity>>> getResultCity(@Path("city") String city);

    /**
     * 删除城市
     * @return
     */
    @DELETE("/api/weather/city/{id}")
    Observable<BaseResponse<Object>> deleteCity(@Path("id") String cityId);
}
