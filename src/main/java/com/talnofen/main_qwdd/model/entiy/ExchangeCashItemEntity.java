/*
 * Holds one cash-exchange option: a cash amount, a gold-coin amount, a code and two flags. Every
 * value is a plain field with a getter and setter. The amounts stay strings, so any arithmetic or
 * formatting has to parse them first.
 */
package com.talnofen.main_qwdd.model.entiy;

public class ExchangeCashItemEntity {

    /**
     * Starts as false until set, and nothing in this class ensures that only one item in a list is
     * selected.
     */
    private boolean selected;
    private String goldCoinYuan;
    private String code;
    private boolean allow;
    private String cashYuan;

    public String getCashYuan() {
        return cashYuan;
    }

    public void setCashYuan(String cashYuan) {
        this.cashYuan = cashYuan;
    }

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGoldCoinYuan() {
        return goldCoinYuan;
    }

    public void setGoldCoinYuan(String goldCoinYuan) {
        this.goldCoinYuan = goldCoinYuan;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
