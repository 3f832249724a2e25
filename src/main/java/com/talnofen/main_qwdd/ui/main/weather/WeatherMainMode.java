/*
 * Supplies the weather home data for WeatherMainContract.Model: getHomeMainInfo passes the request
 * body to WeatherMainService, which it gets from the base model's repository manager, and returns
 * that service's Observable of the wrapped response unchanged.
 */
package com.talnofen.main_qwdd.ui.main.weather;

import com.talnofen.main_qwdd.model.api.service.WeatherMainService;
import com.talnofen.main_qwdd.model.entiy.BaseResponse;
import com.talnofen.main_qwdd.model.entiy.WeatherMainInfoResponse;
import com.talnofen.main_qwdd.model.entiy.requestBody.RequestWeatherMainBody;
import com.support.mvp.mvp.BaseModel;

import io.reactivex.Observable;

public class WeatherMainMode extends BaseModel implements WeatherMainContract.Model {

    public WeatherMainMode() {
    }

    @Override
    public Observable<BaseResponse<WeatherMainInfoResponse>> getHomeMainInfo(RequestWeatherMainBody body) {
        return mRepositoryManager.obtainRetrofitService(WeatherMainService.class).getWeatherMainInfo(body);
    }
}
