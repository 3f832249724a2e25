package com.talnofen.main_qwdd.model.entiy;

/**
 * One live index of the weather page: icon URL, name and status text.
 */
public class WeatherLiveData {
    private String icon;
    private String name;
    private String status;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
