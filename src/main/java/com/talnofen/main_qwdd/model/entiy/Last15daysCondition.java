/*
 * Gson-filled holder for one day of the forecast. Every field is a String, and each getter returns
 * it unchanged, so a key absent from the reply reads as null. Numeric values such as tempDay "25"
 * or tempNight "-3" arrive as text and must be converted by the reader. Integer.parseInt throws on
 * null or non-numeric text. Day and night each carry a condition id and condition text; wind is
 * given for the day only.
 */
package com.talnofen.main_qwdd.model.entiy;

/**
 * One day of the 15-day forecast. Temperatures and condition ids are text and must parse as integers.
 */
public class Last15daysCondition {
    private String week;
    private String predictDate;
    private String conditionIdDay;
    private String conditionDay;
    private String conditionIdNight;
    private String conditionNight;
    private String windDirDay;
    private String windLevelDay;
    private String tempDay;
    private String tempNight;

    public String getWeek() {
        return week;
    }

    public String getPredictDate() {
        return predictDate;
    }

    public String getConditionIdDay() {
        return conditionIdDay;
    }

    public String getConditionDay() {
        return conditionDay;
    }

    public String getConditionIdNight() {
        return conditionIdNight;
    }

    public String getConditionNight() {
        return conditionNight;
    }

    public String getWindDirDay() {
        return windDirDay;
    }

    public String getWindLevelDay() {
        return windLevelDay;
    }

    public String getTempDay() {
        return tempDay;
    }

    public String getTempNight() {
        return tempNight;
    }
}
