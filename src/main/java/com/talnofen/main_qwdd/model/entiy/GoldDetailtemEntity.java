package com.talnofen.main_qwdd.model.entiy;

/**
 * One gold coin flow: remark, time, type ("INCOME" or an expense) and amount as text.
 */
public class GoldDetailtemEntity {
    private String remark;
    private String createDate;
    private String flowType;
    private String goldCoinYuan;

    public String getRemark() {
        return remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getGoldCoinYuan() {
        return goldCoinYuan;
    }
}
