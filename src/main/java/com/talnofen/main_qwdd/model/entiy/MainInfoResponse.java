/*
 * Collects home-screen data: four amount strings, a list of ZjbItemEntity tasks and a
 * MainItemListEntity that holds two named item lists. Each field is set and read on its own, and
 * nothing ties the amounts to the lists.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class MainInfoResponse {

    private String activityEarnRecordYuan;
    private String signRecordYuan;
    private String taskRecordYuan;
    /**
     * Like the other amounts, this is a string kept exactly as set, with no numeric check.
     */
    private String goldCoinAvailableYuan;
    private ArrayList<ZjbItemEntity> homeTaskList;
    /**
     * Despite its name this is a nested object, not a map. Its HOT and POPULAR lists are reached
     * through getPositionMap().getHOT() and getPOPULAR(), so a null positionMap must be checked
     * first.
     */
    private MainItemListEntity positionMap;

    public MainItemListEntity getPositionMap() {
        return positionMap;
    }

    public void setPositionMap(MainItemListEntity positionMap) {
        this.positionMap = positionMap;
    }

    public String getActivityEarnRecordYuan() {
        return activityEarnRecordYuan;
    }

    public void setActivityEarnRecordYuan(String activityEarnRecordYuan) {
        this.activityEarnRecordYuan = activityEarnRecordYuan;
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

    public String getGoldCoinAvailableYuan() {
        return goldCoinAvailableYuan;
    }

    public void setGoldCoinAvailableYuan(String goldCoinAvailableYuan) {
        this.goldCoinAvailableYuan = goldCoinAvailableYuan;
    }

    public ArrayList<ZjbItemEntity> getHomeTaskList() {
        return homeTaskList;
    }

    public void setHomeTaskList(ArrayList<ZjbItemEntity> homeTaskList) {
        this.homeTaskList = homeTaskList;
    }
}
