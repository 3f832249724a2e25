/*
 * Describes one reward row with nper, a reward amount and a status, all strings whose allowed
 * values are not enforced here.
 */
package com.talnofen.main_qwdd.model.entiy;

public class MorningRewardtemEntity {

    private String nper;
    private String rewardGoldCoinYuan;
    /**
     * Accepts any string; this class does not define what each status value means.
     */
    private String status;

    public String getNper() {
        return nper;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }

    public String getRewardGoldCoinYuan() {
        return rewardGoldCoinYuan;
    }

    public void setRewardGoldCoinYuan(String rewardGoldCoinYuan) {
        this.rewardGoldCoinYuan = rewardGoldCoinYuan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
