/*
 * Holds a sign-in reward summary: a day count, two gold-coin totals and a list of
 * MorningRewardtemEntity rows. All four are independent strings or references, and nothing here
 * sums the rows or checks the count.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class MorningRewardInfoResponse {

    /**
     * A count stored as a string, so it may be null and must be parsed before any numeric use.
     */
    private String signInTotalDays;
    private String totalRegisterGoldCoinYuan;
    private String totalRewardGoldCoinYuan;
    private ArrayList<MorningRewardtemEntity> itemList;

    public ArrayList<MorningRewardtemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<MorningRewardtemEntity> itemList) {
        this.itemList = itemList;
    }

    public String getSignInTotalDays() {
        return signInTotalDays;
    }

    public void setSignInTotalDays(String signInTotalDays) {
        this.signInTotalDays = signInTotalDays;
    }

    public String getTotalRegisterGoldCoinYuan() {
        return totalRegisterGoldCoinYuan;
    }

    public void setTotalRegisterGoldCoinYuan(String totalRegisterGoldCoinYuan) {
        this.totalRegisterGoldCoinYuan = totalRegisterGoldCoinYuan;
    }

    public String getTotalRewardGoldCoinYuan() {
        return totalRewardGoldCoinYuan;
    }

    public void setTotalRewardGoldCoinYuan(String totalRewardGoldCoinYuan) {
        this.totalRewardGoldCoinYuan = totalRewardGoldCoinYuan;
    }
}
