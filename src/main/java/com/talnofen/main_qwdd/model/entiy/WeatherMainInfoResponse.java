/*
 * Groups a city name and id, a bg value, the current condition, 15-day and 24-hour forecast lists,
 * an aqi object, a liveIndex list and the airBubbles holder. Every member is a field with a plain
 * getter and setter. Nothing is computed, checked or defaulted here, so each value is exactly what
 * was last set, or null.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class WeatherMainInfoResponse {

    private String bg;
    private String cityName;
    private String cityId;
    private WeatherAirBubbleObj airBubbles;
    private WeatherCondition condition;
    /**
     * The list setters keep the reference they are given and the getters return that same
     * reference. A caller that edits a returned list therefore edits the one stored here. Unset
     * lists read as null rather than empty.
     */
    private ArrayList<Last15daysCondition> forecast15days;
    /**
     * Uses the same WeatherCondition type as the single condition field, with one element per
     * entry.
     */
    private ArrayList<WeatherCondition> forecast24hours;
    private WeatherAirObj aqi;
    private ArrayList<WeatherLiveData> liveIndex;

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public WeatherAirBubbleObj getAirBubbles() {
        return airBubbles;
    }

    public void setAirBubbles(WeatherAirBubbleObj airBubbles) {
        this.airBubbles = airBubbles;
    }

    public WeatherCondition getCondition() {
        return condition;
    }

    public void setCondition(WeatherCondition condition) {
        this.condition = condition;
    }

    public ArrayList<Last15daysCondition> getForecast15days() {
        return forecast15days;
    }

    public void setForecast15days(ArrayList<Last15daysCondition> forecast15days) {
        this.forecast15days = forecast15days;
    }

    public ArrayList<WeatherCondition> getForecast24hours() {
        return forecast24hours;
    }

    public void setForecast24hours(ArrayList<WeatherCondition> forecast24hours) {
        this.forecast24hours = forecast24hours;
    }

    public WeatherAirObj getAqi() {
        return aqi;
    }

    public void setAqi(WeatherAirObj aqi) {
        this.aqi = aqi;
    }

    public ArrayList<WeatherLiveData> getLiveIndex() {
        return liveIndex;
    }

    public void setLiveIndex(ArrayList<WeatherLiveData> liveIndex) {
        this.liveIndex = liveIndex;
    }
}
