package com.talnofen.main_qwdd.event;

/**
 * Posted when the user picks a weather city: its area code and its id.
 */
public class WeatherCitySelEvent {
    private String code;
    private String cityId;

    public WeatherCitySelEvent(String code, String cityId) {
        this.code = code;
        this.cityId = cityId;
    }

    public String getCode() {
        return code;
    }

    public String getCityId() {
        return cityId;
    }
}
