/*
 * Model for the city search. It delegates each query straight to the city web service it obtains
 * from the repository manager.
 */
package com.talnofen.main_qwdd.ui.main.weather.search;

import com.talnofen.main_qwdd.model.api.service.WeatherMyCityService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.MyCityEntity;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class WeatherSearchCityMode extends BaseModel implements WeatherSearchCityContract.Model {

    /**
     * 搜索天气城市
     */
    @Override
    public Observable<BaseResponse<ArrayList<MyCityEntity>>> getResultCity(String searchStr) {
        // Fetches the service interface on every call and returns its observable as is. Threading
        // and error handling are left to the caller.
        return mRepositoryManager.obtainRetrofitService(WeatherMyCityService.class)
                .getResultCity(searchStr);
    }
}
