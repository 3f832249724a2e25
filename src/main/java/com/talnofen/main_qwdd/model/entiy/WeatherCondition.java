/*
 * Gson-filled holder for a weather reading. Each getter returns its text field unchanged, and an
 * absent key reads as null. A reader converting temp, for example "-3" to -3, must handle null or
 * non-numeric text, which Integer.parseInt rejects with an exception. Wind level, humidity, UV
 * index and the sunrise and sunset times stay as display text.
 */
package com.talnofen.main_qwdd.model.entiy;

/**
 * Current or hourly weather. Temperature, wind level and icon id are text; temp must parse as an
 * integer.
 */
public class WeatherCondition {
    private String temp;
    private String condition;
    private String windDir;
    private String windLevel;
    private String humidity;
    private String uvi;
    private String sunRise;
    private String sunSet;
    private String iconDay;
    private String hour;

    public String getTemp() {
        return temp;
    }

    public String getCondition() {
        return condition;
    }

    public String getWindDir() {
        return windDir;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getUvi() {
        return uvi;
    }

    public String getSunRise() {
        return sunRise;
    }

    public String getSunSet() {
        return sunSet;
    }

    public String getIconDay() {
        return iconDay;
    }

    public String getHour() {
        return hour;
    }
}
