package com.talnofen.main_qwdd.model.entiy.requestBody;

/**
 * Body of /api/user/bindWx: the WeChat account to bind to the signed-in user.
 */
public class RequestBindWxBody {
    private String openid;
    private String unionId;

    public RequestBindWxBody(String openid, String unionId) {
        this.openid = openid;
        this.unionId = unionId;
    }
}
