/*
 * Carries a list of ExchangeDetailItemEntity records plus two amount strings labelled waiting and
 * success, storing only what its setters are given.
 */
package com.talnofen.main_qwdd.model.entiy;

import java.util.ArrayList;

public class ExchangeDetailInfoResponse {

    /**
     * Null until set. The getter returns the same list instance, so a caller's changes to it show
     * up here.
     */
    private ArrayList<ExchangeDetailItemEntity> itemList;
    private String waitYuan;
    private String successYuan;

    public ArrayList<ExchangeDetailItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ExchangeDetailItemEntity> itemList) {
        this.itemList = itemList;
    }

    public String getWaitYuan() {
        return waitYuan;
    }

    public void setWaitYuan(String waitYuan) {
        this.waitYuan = waitYuan;
    }

    public String getSuccessYuan() {
        return successYuan;
    }

    public void setSuccessYuan(String successYuan) {
        this.successYuan = successYuan;
    }
}
