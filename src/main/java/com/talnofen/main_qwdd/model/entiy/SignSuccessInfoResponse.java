package com.talnofen.main_qwdd.model.entiy;

/**
 * Answer of a sign-in or its doubling: the gold paid, as text.
 */
public class SignSuccessInfoResponse {
    private String rewardGoldCoinYuan;

    public String getRewardGoldCoinYuan() {
        return rewardGoldCoinYuan;
    }
}
