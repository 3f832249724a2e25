/*
 * Holds a single public flag saying whether the user is logged in.
 */
package com.talnofen.main_qwdd.event;

public class LoginEvent {
    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
