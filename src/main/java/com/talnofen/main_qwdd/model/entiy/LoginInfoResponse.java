package com.talnofen.main_qwdd.model.entiy;

/**
 * Answer of a login: the session token and the user's id.
 */
public class LoginInfoResponse {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
