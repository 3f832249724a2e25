/*
 * Holds the result of a finished task: a reward amount and a doubleReward value, both strings kept
 * as set with no parsing.
 */
package com.talnofen.main_qwdd.model.entiy;

public class TaskCompleteEntity {

    private String rewardYuan;
    private String doubleReward;

    public String getRewardYuan() {
        return rewardYuan;
    }

    public void setRewardYuan(String rewardYuan) {
        this.rewardYuan = rewardYuan;
    }

    public String getDoubleReward() {
        return doubleReward;
    }

    public void setDoubleReward(String doubleReward) {
        this.doubleReward = doubleReward;
    }
}
