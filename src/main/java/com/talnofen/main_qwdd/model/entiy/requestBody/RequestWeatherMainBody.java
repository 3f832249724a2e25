package com.talnofen.main_qwdd.model.entiy.requestBody;

/**
 * Body of /api/weather/homePage: a city by its id or, when that is null, by its area code.
 */
public class RequestWeatherMainBody {
    private String cityId;
    private String cityCode;

    public RequestWeatherMainBody(String cityId, String cityCode) {
        this.cityId = cityId;
        this.cityCode = cityCode;
    }
}
