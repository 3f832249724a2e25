/*
 * Stores a list of HdzItemEntity plus two reward amounts, labelled tomorrow and total, as strings.
 * No field is derived from another, and the total is not summed from the list.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class HdzInfoResponse {


    /**
     * Null until setItemList is called; the getter returns it exactly as stored.
     */
    private ArrayList<HdzItemEntity> itemList;
    private String tomorrowRewardYuan;
    private String totalRewardYuan;

    public ArrayList<HdzItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<HdzItemEntity> itemList) {
        this.itemList = itemList;
    }

    public String getTomorrowRewardYuan() {
        return tomorrowRewardYuan;
    }

    public void setTomorrowRewardYuan(String tomorrowRewardYuan) {
        this.tomorrowRewardYuan = tomorrowRewardYuan;
    }

    public String getTotalRewardYuan() {
        return totalRewardYuan;
    }

    public void setTotalRewardYuan(String totalRewardYuan) {
        this.totalRewardYuan = totalRewardYuan;
    }
}
