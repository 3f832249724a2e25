/*
 * Represents one month of gold-coin history: the month label, income and expend totals as strings,
 * and that month's GoldDetailtemEntity entries. The totals are not computed from the list here, so
 * nothing keeps them consistent with it.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class GoldMonthDetailItemEntity {

    private String expendGoldCoinYuan;
    private String incomeGoldCoinYuan;
    private String month;
    /**
     * The same reference goes in and comes out, with no copy made.
     */
    private ArrayList<GoldDetailtemEntity> flowList;

    public String getExpendGoldCoinYuan() {
        return expendGoldCoinYuan;
    }

    public void setExpendGoldCoinYuan(String expendGoldCoinYuan) {
        this.expendGoldCoinYuan = expendGoldCoinYuan;
    }

    public String getIncomeGoldCoinYuan() {
        return incomeGoldCoinYuan;
    }

    public void setIncomeGoldCoinYuan(String incomeGoldCoinYuan) {
        this.incomeGoldCoinYuan = incomeGoldCoinYuan;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ArrayList<GoldDetailtemEntity> getFlowList() {
        return flowList;
    }

    public void setFlowList(ArrayList<GoldDetailtemEntity> flowList) {
        this.flowList = flowList;
    }
}
