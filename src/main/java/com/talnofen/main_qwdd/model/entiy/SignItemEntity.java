/*
 * Describes one day in a sign-in sequence: the day value, whether that day is signed, and a
 * gold-coin amount.
 */
package com.talnofen.main_qwdd.model.entiy;

public class SignItemEntity {

    private String day;
    /**
     * A string, not a boolean, so callers compare its text and must allow for null.
     */
    private String existsSign;
    private String goldCoinYuan;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getExistsSign() {
        return existsSign;
    }

    public void setExistsSign(String existsSign) {
        this.existsSign = existsSign;
    }

    public String getGoldCoinYuan() {
        return goldCoinYuan;
    }

    public void setGoldCoinYuan(String goldCoinYuan) {
        this.goldCoinYuan = goldCoinYuan;
    }
}
