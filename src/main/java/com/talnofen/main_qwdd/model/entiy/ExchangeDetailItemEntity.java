package com.talnofen.main_qwdd.model.entiy;

/**
 * One withdrawal record: status (WAIT_AUDIT while pending), creation time and amount as text.
 */
public class ExchangeDetailItemEntity {
    private String status;
    private String createDate;
    private String cashYuan;

    public String getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCashYuan() {
        return cashYuan;
    }
}
