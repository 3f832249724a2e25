package com.talnofen.main_qwdd.model.entiy;

/**
 * One message of the message centre: an announcement or a withdrawal notice.
 */
public class MsgItemEntity {
    private String title;
    private String content;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
