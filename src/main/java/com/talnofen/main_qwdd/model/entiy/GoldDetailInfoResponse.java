/*
 * Holds a gold-coin balance split into available and freeze amounts, plus per-month groups of
 * GoldMonthDetailItemEntity, which in turn hold the individual entries. It is pure storage with no
 * logic.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class GoldDetailInfoResponse {

    private String availableGoldCoinYuan;
    private String freezeGoldCoinYuan;
    /**
     * Null until set, so code iterating it must handle null as well as an empty list.
     */
    private ArrayList<GoldMonthDetailItemEntity> monthGoldCoinFlowList;

    public String getAvailableGoldCoinYuan() {
        return availableGoldCoinYuan;
    }

    public void setAvailableGoldCoinYuan(String availableGoldCoinYuan) {
        this.availableGoldCoinYuan = availableGoldCoinYuan;
    }

    public String getFreezeGoldCoinYuan() {
        return freezeGoldCoinYuan;
    }

    public void setFreezeGoldCoinYuan(String freezeGoldCoinYuan) {
        this.freezeGoldCoinYuan = freezeGoldCoinYuan;
    }

    public ArrayList<GoldMonthDetailItemEntity> getMonthGoldCoinFlowList() {
        return monthGoldCoinFlowList;
    }

    public void setMonthGoldCoinFlowList(ArrayList<GoldMonthDetailItemEntity> monthGoldCoinFlowList) {
        this.monthGoldCoinFlowList = monthGoldCoinFlowList;
    }
}
