/*
 * Pairs a total reward amount string with a list of MyRewardtemEntity rows. The total is stored as
 * given and is not summed from the list.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class MyRewardInfoResponse {


    private String totalRewardYuan;
    private ArrayList<MyRewardtemEntity> itemList;

    public ArrayList<MyRewardtemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<MyRewardtemEntity> itemList) {
        this.itemList = itemList;
    }

    public String getTotalRewardYuan() {
        return totalRewardYuan;
    }

    public void setTotalRewardYuan(String totalRewardYuan) {
        this.totalRewardYuan = totalRewardYuan;
    }
}
