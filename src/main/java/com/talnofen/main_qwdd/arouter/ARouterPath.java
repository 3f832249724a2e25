/*
 * Holds the route strings that ARouterManager, LoginInterceptor and RouterProtocol hand to
 * ARouter. Private prefixes are joined with a suffix when the class loads. Each public constant
 * must equal, character for character, the path on the matching route target, since ARouter looks
 * routes up by exact string. ARouter takes the first segment as the default group, so the
 * main-prefixed screens share group main. The home screen sits in group ke, and the fragment and
 * common routes fall under group com.
 */
package com.talnofen.main_qwdd.arouter;

/**
 * Desc arrouter path
 */
public class ARouterPath {
    /**
     * Shared base for the common activity and fragment routes below; its first segment, com,
     * becomes their ARouter group.
     */
    private static final String BASE_PATH = "/com/haizhuan/main_qwdd/";
    /**
     * Prefix of COMMON_ACTIVITY, the page every RouterProtocol.Builder targets.
     */
    private static final String BASE_PATH_ACTIVITY = BASE_PATH + "/activity";
    /**
     * Prefix of every activity route here except HOME_ACTIVITY and COMMON_ACTIVITY.
     */
    private static final String BASE_MAIN_PATH_ACTIVITY = "/main/activity";
    /**
     * Service prefix joined onto the shared base in the same way as the activity prefix.
     */
    private static final String BASE_PATH_SERVICE = BASE_PATH + "/service";
    /**
     * Prefix of every fragment route below, from HOME_MAIN_FRAGMENT through WEATHER_MAIN_FRAGMENT.
     */
    private static final String BASE_PATH_FRAGMETN = BASE_PATH + "/fragment";
    private static final String BASE_MAIN_PATH_FRAGMETN = "/main/" + "/fragment";

    /** home activity*/
    public static final String HOME_ACTIVITY = "/ke/home";
    /** login page*/
    public static final String LOGIN_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/login";
    /** bindtel page*/
    public static final String BINDTEL_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/bindtel";

    /** common page*/
    public static final String COMMON_ACTIVITY = BASE_PATH_ACTIVITY + "/common";
    /** fragment path param key*/
    public static final String FRAGMENT_PATH_PARAKEY = "xh4sg745jre";



    /** pet page*/
    public static final String PET_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/pet";
    /** 我的钻机 page*/
    public static final String WDZJ_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/wdzj";
    /** setting page*/
    public static final String SETTING_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/main/setting";

    /** morning sign page*/
    public static final String MORNING_SIGN_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/morningsign";
    /** sign page*/
    public static final String SIGN_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/sign";
    /** webview page*/
    public static final String WEB_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/web";
    /** nativebanner page*/
    public static final String NATIVE_BANNER_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/nativebanner";
    /** expressbanner page*/
    public static final String EXPRESS_BANNER_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/expressbanner";
    /** 消息中心 page*/
    public static final String MSG_CENTER_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/msgcenter";
    /** 游戏中心 page*/
    public static final String GAME_CENTER_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/gamecenter";
    /** 兑换中心 page*/
    public static final String EXCHANGE_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/exchange";
    /** 修改个人信息 page*/
    public static final String EDIT_USERINFO_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/edituserinfo";
    /** 修改个人实名信息 page*/
    public static final String EDIT_REALNAME_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/editrealname";
    /** 实名认证 page*/
    public static final String REALNAME_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/realname";
    /** 兑换明细 page*/
    public static final String EXCHANGE_DETAILLIST_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/exchangedetaillist";
    /** 问题反馈 page*/
    public static final String FEEDBACK_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/feedback";
    /** 兑换规则 page*/
    public static final String EXCHANGE_RATE_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/exchangerate";
    /** 好友邀请 page*/
    public static final String INVITE_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/invite";
    /** 金币明细 page*/
    public static final String GOLD_DETAIL_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/golddetail";
    /** GDT Banner page*/
    public static final String GDT_BANNER_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/gdtbanner";

    /** morning call 我的钻机 page*/
    public static final String MORNING_CALL_ZJ_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/morningcallwdzj";

    /** 我的城市 page*/
    public static final String WEATHER_MYCITY_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/weathermycity";
    /** 搜索城市 page*/
    public static final String WEATHER_SEARCHCITY_ACTIVITY = BASE_MAIN_PATH_ACTIVITY + "/weathersearchcity";

    /** Home_Main fragment*/
    public static final String HOME_MAIN_FRAGMENT = BASE_PATH_FRAGMETN + "/home_main";
    /** Home_zjb fragment*/
    public static final String HOME_ZJB_FRAGMENT = BASE_PATH_FRAGMETN + "/home_zjb";
    /** Home_hdz fragment*/
    public static final String HOME_HDZ_FRAGMENT = BASE_PATH_FRAGMETN + "/home_hdz";
    /** Home_news fragment*/
    public static final String HOME_NEWS_FRAGMENT = BASE_PATH_FRAGMETN + "/home_news";
    /** Home_mine fragment*/
    public static final String HOME_MINE_FRAGMENT = BASE_PATH_FRAGMETN + "/home_mine";


    /** 天气首页 fragment*/
    public static final String WEATHER_MAIN_FRAGMENT = BASE_PATH_FRAGMETN + "/weather_main";


}
