package com.talnofen.main_qwdd.arouter;

/**
 * Desc arrouter 传递key
 */
public class ARouterParamsConstant {

    /**
     * passpraram to bindtel page
     */
    public static final String UID = "uid";
    /**
     * passpraram to bindtel page
     */
    public static final String OPENID = "openid";
    /**
     * passpraram to bindtel page
     */
    public static final String AVATAR = "avatar";
    /**
     * passpraram to bindtel page
     */
    public static final String NICKNAME = "nickname";
    /**
     * passpraram to bindtel page
     */
    public static final String GENDER = "gender";
    /**
     * passpraram to bindtel page
     */
    public static final String PLATFORM = "platform";

    /**
     * passpraram to pet page
     */
    public static final String TASK_CODE = "task_code";
    /**
     * passpraram to pet page
     */
    public static final String TASK_TITLE = "task_title";

    /**
     * params to webview page
     */
    public static final String WEB_TITLE = "web_title";
    /**
     * params to webview page
     */
    public static final String WEB_URL = "web_url";

    /** param to home activity*/
    public static final String HOME_TYPE = "home_type";
}
