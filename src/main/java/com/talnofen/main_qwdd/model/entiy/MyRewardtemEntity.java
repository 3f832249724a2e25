package com.talnofen.main_qwdd.model.entiy;

/**
 * One paid reward: title and amount as text.
 */
public class MyRewardtemEntity {
    private String title;
    private String rewardYuan;

    public String getTitle() {
        return title;
    }

    public String getRewardYuan() {
        return rewardYuan;
    }
}
