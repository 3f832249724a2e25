package com.talnofen.main_qwdd.model.entiy;

/**
 * One activity of the activities tab. status "WAIT_REWARD" means today's tasks are done and the
 * reward is pending; peopleNumber is text.
 */
public class HdzItemEntity {
    private String title;
    private String code;
    private String status;
    private String peopleNumber;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }
}
