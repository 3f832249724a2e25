/*
 * Groups exchange-screen data: three amount or rate strings, a list of ExchangeTypeItemEntity and
 * a list of ExchangeCashItemEntity options. Getters return the stored references unchanged, with
 * no copying or null checks.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class ExchangeInfoResponse {

    private String allowCashYuan;
    private String goldCoinYuan;
    /**
     * Kept as text with no conversion or validation, so it must be parsed before use in a
     * calculation.
     */
    private String rate;
    private ArrayList<ExchangeTypeItemEntity> exchangeApplyTypeList;
    /**
     * Each element is an ExchangeCashItemEntity whose selected flag a caller can flip in place
     * through this shared list.
     */
    private ArrayList<ExchangeCashItemEntity> exchangeCashList;

    public String getAllowCashYuan() {
        return allowCashYuan;
    }

    public void setAllowCashYuan(String allowCashYuan) {
        this.allowCashYuan = allowCashYuan;
    }

    public String getGoldCoinYuan() {
        return goldCoinYuan;
    }

    public void setGoldCoinYuan(String goldCoinYuan) {
        this.goldCoinYuan = goldCoinYuan;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public ArrayList<ExchangeTypeItemEntity> getExchangeApplyTypeList() {
        return exchangeApplyTypeList;
    }

    public void setExchangeApplyTypeList(ArrayList<ExchangeTypeItemEntity> exchangeApplyTypeList) {
        this.exchangeApplyTypeList = exchangeApplyTypeList;
    }

    public ArrayList<ExchangeCashItemEntity> getExchangeCashList() {
        return exchangeCashList;
    }

    public void setExchangeCashList(ArrayList<ExchangeCashItemEntity> exchangeCashList) {
        this.exchangeCashList = exchangeCashList;
    }
}
