package com.talnofen.main_qwdd.model.entiy;

/**
 * One task. status is WAIT, UNCLAIMED or COMPLETE; complete and total are counts as text;
 * intervalSeconds is the wait before it can be done again; position (1 to 8) is its home slot.
 */
public class ZjbItemEntity {
    private String id;
    private String title;
    private String subtitle;
    private String icon;
    private String dataSrc;
    private String dataId;
    private String status;
    private String complete;
    private String total;
    private String rewardGoldCoinYuan;
    private int intervalSeconds;
    private int position;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getDataSrc() {
        return dataSrc;
    }

    public String getDataId() {
        return dataId;
    }

    public String getStatus() {
        return status;
    }

    public String getComplete() {
        return complete;
    }

    public String getTotal() {
        return total;
    }

    public String getRewardGoldCoinYuan() {
        return rewardGoldCoinYuan;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public int getPosition() {
        return position;
    }
}
