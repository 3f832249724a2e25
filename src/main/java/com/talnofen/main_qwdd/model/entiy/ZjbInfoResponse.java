/*
 * Holds a list of ZjbItemEntity items, two String totals (alreadyRecordYuan and totalRecordYuan)
 * and a list of plain strings, each behind a plain getter and setter. Lists are stored and
 * returned by reference with no copy made here. Any field that was never set reads as null.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class ZjbInfoResponse {

    private ArrayList<ZjbItemEntity> itemList;
    private String alreadyRecordYuan;
    private String totalRecordYuan;
    private ArrayList<String> randomExchangeFlowList;

    public ArrayList<ZjbItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ZjbItemEntity> itemList) {
        this.itemList = itemList;
    }

    public String getAlreadyRecordYuan() {
        return alreadyRecordYuan;
    }

    public void setAlreadyRecordYuan(String alreadyRecordYuan) {
        this.alreadyRecordYuan = alreadyRecordYuan;
    }

    public String getTotalRecordYuan() {
        return totalRecordYuan;
    }

    public void setTotalRecordYuan(String totalRecordYuan) {
        this.totalRecordYuan = totalRecordYuan;
    }

    public ArrayList<String> getRandomExchangeFlowList() {
        return randomExchangeFlowList;
    }

    public void setRandomExchangeFlowList(ArrayList<String> randomExchangeFlowList) {
        this.randomExchangeFlowList = randomExchangeFlowList;
    }
}
