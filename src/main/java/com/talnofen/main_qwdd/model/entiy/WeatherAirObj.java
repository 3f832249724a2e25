package com.talnofen.main_qwdd.model.entiy;

/**
 * Air quality of a city; value is the text shown.
 */
public class WeatherAirObj {
    private String value;

    public String getValue() {
        return value;
    }
}
