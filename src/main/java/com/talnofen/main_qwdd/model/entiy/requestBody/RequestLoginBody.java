package com.talnofen.main_qwdd.model.entiy.requestBody;

/**
 * Body of /api/user/quickLogin: the phone, the SMS code as a number and the invite code typed.
 */
public class RequestLoginBody {
    private String mobile;
    private int smsCode;
    private String inviteCode;

    public RequestLoginBody(String mobile, int smsCode, String inviteCode) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.inviteCode = inviteCode;
    }
}
