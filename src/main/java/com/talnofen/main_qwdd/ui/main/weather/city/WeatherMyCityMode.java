/*
 * Supplies the saved-city data by delegating each call to the WeatherMyCityService Retrofit
 * interface obtained from the repository manager. Each method returns the service's observable
 * unchanged, so no request runs until the presenter subscribes.
 */
package com.talnofen.main_qwdd.ui.main.weather.city;

import com.talnofen.main_qwdd.model.api.service.WeatherMyCityService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class WeatherMyCityMode extends BaseModel implements WeatherMyCityContract.Model {
    @Override
    public Observable<BaseResponse<ArrayList<MyCityEntity>>> getMyCity() {
        return mRepositoryManager.obtainRetrofitService(WeatherMyCityService.class).getMyCity();
    }

    @Override
    public Observable<BaseResponse<Object>> deleteMyCity(String id) {
        return mRepositoryManager.obtainRetrofitService(WeatherMyCityService.class).deleteCity(id);
    }
}
