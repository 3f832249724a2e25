package com.talnofen.main_qwdd.model.entiy;

/**
 * One task of an activity. status is WAIT, UNCLAIMED or COMPLETE; type and url tell how the task
 * opens. taskCode and butStr are set by the screen, not by the server.
 */
public class PetItemEntity {
    private String id;
    private String title;
    private String subtitle;
    private String icon;
    private String type;
    private String url;
    private String status;
    private String butStr;
    private String taskCode;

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

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getButStr() {
        return butStr;
    }

    public void setButStr(String butStr) {
        this.butStr = butStr;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
