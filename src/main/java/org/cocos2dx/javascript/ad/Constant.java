package org.cocos2dx.javascript.ad;

/**
 * 广告配置：由开屏页从应用广告方案中解出。
 */
public class Constant {
    /** true when the plan names GroMore ad units; else the ads go through ProcAdManager. */
    public static boolean isShowGromore = false;
    public static String AD_VIDEO;       //激励视频
    public static String AD_INTER;       //插屏
    public static String AD_SPLASH;      //开屏
    public static String AD_FULL_VIDEO;  //全屏视频
    public static String AD_CSJ_BANNER;  //穿山甲banner
    public static String AD_GDT_BANNER;  //广点通banner
}
