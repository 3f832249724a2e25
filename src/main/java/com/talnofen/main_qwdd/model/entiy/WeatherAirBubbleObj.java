/*
 * Carries five text values, all named with a Yuan suffix, in a plain holder with one getter and
 * one setter per field. It has no logic, validation or conversion. WeatherMainInfoResponse keeps
 * one of these in its airBubbles field.
 */
package com.talnofen.main_qwdd.model.entiy;

public class WeatherAirBubbleObj {

    /**
     * Amounts are kept as Strings, so any parsing or formatting happens in the code that reads
     * them. Fields that were never set read as null.
     */
    private String activityEarnRecordYuan;
    private String goldCoinAvailableYuan;
    private String signRecordYuan;
    private String taskRecordYuan;
    private String videoRecordYuan;

    public String getActivityEarnRecordYuan() {
        return activityEarnRecordYuan;
    }

    public void setActivityEarnRecordYuan(String activityEarnRecordYuan) {
        this.activityEarnRecordYuan = activityEarnRecordYuan;
    }

    public String getGoldCoinAvailableYuan() {
        return goldCoinAvailableYuan;
    }

    public void setGoldCoinAvailableYuan(String goldCoinAvailableYuan) {
        this.goldCoinAvailableYuan = goldCoinAvailableYuan;
    }

    public String getSignRecordYuan() {
        return signRecordYuan;
    }

    public void setSignRecordYuan(String signRecordYuan) {
        this.signRecordYuan = signRecordYuan;
    }

    public String getTaskRecordYuan() {
        return taskRecordYuan;
    }

    public void setTaskRecordYuan(String taskRecordYuan) {
        this.taskRecordYuan = taskRecordYuan;
    }

    public String getVideoRecordYuan() {
        return videoRecordYuan;
    }

    public void setVideoRecordYuan(String videoRecordYuan) {
        this.videoRecordYuan = videoRecordYuan;
    }
}
