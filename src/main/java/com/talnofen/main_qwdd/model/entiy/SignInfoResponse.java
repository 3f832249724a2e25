/*
 * Holds daily sign-in state: whether signing is allowed, day counters and a reward amount as
 * strings, per-day SignItemEntity entries, and a list of ZjbItemEntity tasks. Each field is stored
 * on its own, so the counters are never checked against the detail list.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class SignInfoResponse {


    /**
     * A primitive boolean, so a fresh instance reads false, and any check made before it is set
     * treats signing as not allowed.
     */
    private boolean allowedSign;
    private String currentDay;
    private String continuousDays;
    private String rewardYuan;
    private String totalSignDays;
    /**
     * Null until set; getContinuousDaysDetailList returns this same list.
     */
    private ArrayList<SignItemEntity> continuousDaysDetailList;
    /**
     * Uses the same ZjbItemEntity element type as the home task list in MainInfoResponse.
     */
    private ArrayList<ZjbItemEntity> taskItemList;

    public boolean isAllowedSign() {
        return allowedSign;
    }

    public void setAllowedSign(boolean allowedSign) {
        this.allowedSign = allowedSign;
    }

    public String getContinuousDays() {
        return continuousDays;
    }

    public void setContinuousDays(String continuousDays) {
        this.continuousDays = continuousDays;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public String getRewardYuan() {
        return rewardYuan;
    }

    public void setRewardYuan(String rewardYuan) {
        this.rewardYuan = rewardYuan;
    }

    public String getTotalSignDays() {
        return totalSignDays;
    }

    public void setTotalSignDays(String totalSignDays) {
        this.totalSignDays = totalSignDays;
    }

    public ArrayList<SignItemEntity> getContinuousDaysDetailList() {
        return continuousDaysDetailList;
    }

    public void setContinuousDaysDetailList(ArrayList<SignItemEntity> continuousDaysDetailList) {
        this.continuousDaysDetailList = continuousDaysDetailList;
    }

    public ArrayList<ZjbItemEntity> getTaskItemList() {
        return taskItemList;
    }

    public void setTaskItemList(ArrayList<ZjbItemEntity> taskItemList) {
        this.taskItemList = taskItemList;
    }
}
