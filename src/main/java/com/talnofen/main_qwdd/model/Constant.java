/*
 * Shared fixed values: storage key names, a login flag, a count limit and routing keys.
 */
package com.talnofen.main_qwdd.model;

public class Constant {
    public static final int LOGIN_FLAG = 1;
    public static final String USERID = "user_id";
    /**
     * Removed along with USERID and USERINFO when the server reports an expired session.
     */
    public static final String TOKEN = "qwdd_token";
    public static final String USERINFO = "qwdd_userinfo";
    public static final int MAX_COUNT_TIME = 60;
    public static final String AROUTERPATH = "arouter_path";
    public static final String AGREEMENTINFO = "agreement_info";
    public static final String STARTINFO = "qwdd_startinfo";
}
