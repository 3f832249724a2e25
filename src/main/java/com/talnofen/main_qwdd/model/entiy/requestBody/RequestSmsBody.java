package com.talnofen.main_qwdd.model.entiy.requestBody;

/**
 * Body of /api/user/sms: the phone that gets the code.
 */
public class RequestSmsBody {
    private String mobile;

    public RequestSmsBody(String mobile) {
        this.mobile = mobile;
    }
}
