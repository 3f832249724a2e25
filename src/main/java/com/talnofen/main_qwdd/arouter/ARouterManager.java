/*
 * Wraps ARouter so the rest of the app opens each screen or gets each fragment through one static
 * call instead of building route paths by hand. Each method takes the shared ARouter singleton and
 * builds a postcard for an ARouterPath constant. It then attaches any extras, under keys from
 * ARouterParamsConstant or a literal key, and calls navigation. Activity routes start the target
 * screen, and fragment routes return the instance ARouter creates. Each navigation first passes
 * through registered interceptors. LoginInterceptor may send the user to the login screen instead,
 * when the route's extra flag has its lowest bit set and no user info is stored.
 */
package com.talnofen.main_qwdd.arouter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;

/**
 * Desc arrouter manager
 */
public class ARouterManager {

    /**
     * 去 Home Activity
     *
     * @param context
     */
    public static void gotoHomeActivity(Context context) {
        // Plain navigation with no extras; when the context passed is not an Activity, ARouter
        // starts the screen with the new-task flag added.
        ARouter.getInstance()
                .build(ARouterPath.HOME_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 Home Activity
     *
     * @param context
     */
    public static void gotoHomeActivity(Context context, int type) {
        // The type goes under HOME_TYPE; the overload above omits it, so the home screen then
        // falls back to whatever default it uses for a missing int.
        ARouter.getInstance()
                .build(ARouterPath.HOME_ACTIVITY)
                .withInt(ARouterParamsConstant.HOME_TYPE, type)
                .navigation(context);
    }

    /**
     * 去 Login Activity
     *
     * @param context
     */
    public static void gotoLoginActivity(Context context) {
        // Same route that LoginInterceptor redirects to, but this call sets no arouter_path extra.
        ARouter.getInstance()
                .build(ARouterPath.LOGIN_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 绑定手机号 Activity
     *
     * @param activity
     */
    public static void gotoBindTelActivity(Activity activity, String uid, String openid,
                                           String avatar, String nickname, String gender,
                                           String platform, int requestCode) {
        // Started for a result, so the bind screen's result comes back to this activity's
        // onActivityResult carrying requestCode. The six strings travel under the bind-page keys,
        // and null values are put into the bundle as they are.
        ARouter.getInstance()
                .build(ARouterPath.BINDTEL_ACTIVITY)
                .withString(ARouterParamsConstant.UID, uid)
                .withString(ARouterParamsConstant.OPENID, openid)
                .withString(ARouterParamsConstant.AVATAR, avatar)
                .withString(ARouterParamsConstant.NICKNAME, nickname)
                .withString(ARouterParamsConstant.GENDER, gender)
                .withString(ARouterParamsConstant.PLATFORM, platform)
                .navigation(activity, requestCode);
    }

    /**
     * 去 宠物 Activity
     *
     * @param activity
     */
    public static void gotoPetActivity(Activity activity, String taskCode, String taskTitle) {
        // Passes the task code and title under TASK_CODE and TASK_TITLE; the pet screen must read
        // the same keys.
        ARouter.getInstance()
                .build(ARouterPath.PET_ACTIVITY)
                .withString(ARouterParamsConstant.TASK_CODE, taskCode)
                .withString(ARouterParamsConstant.TASK_TITLE, taskTitle)
                .navigation(activity);
    }

    /**
     * 去 我的钻机 Activity
     *
     * @param context
     */
    public static void gotoWdzjActivity(Context context) {
        // No extras; opens the route for the rig screen.
        ARouter.getInstance()
                .build(ARouterPath.WDZJ_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 setting Activity
     *
     * @param context
     */
    public static void gotoSettingActivity(Context context) {
        // SETTING_ACTIVITY resolves to /main/activity/main/setting, so the target's route
        // annotation must carry that full path.
        ARouter.getInstance()
                .build(ARouterPath.SETTING_ACTIVITY)
                .navigation(context);
    }


    /**
     * 去 morning sign Activity
     *
     * @param context
     */
    public static void gotoMorningSignActivity(Context context) {
        // No extras; only the route differs from the sign screen below.
        ARouter.getInstance()
                .build(ARouterPath.MORNING_SIGN_ACTIVITY)
                .navigation(context);
    }


    /**
     * 去 sign Activity
     *
     * @param context
     */
    public static void gotoSignActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.SIGN_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 webview Activity
     *
     * @param activity
     * @param title    web title
     * @param url      url
     */
    public static void gotoWebviewActivity(Activity activity, String title, String url) {
        // Title and URL go under WEB_TITLE and WEB_URL; the URL is passed on unchanged, with no
        // check for null or format.
        ARouter.getInstance()
                .build(ARouterPath.WEB_ACTIVITY)
                .withString(ARouterParamsConstant.WEB_TITLE, title)
                .withString(ARouterParamsConstant.WEB_URL, url)
                .navigation(activity);
    }

    /**
     * 去 nativebanner Activity
     *
     * @param context
     */
    public static void gotoNativeBannerActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.NATIVE_BANNER_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 expressbanner Activity
     *
     * @param context
     */
    public static void gotoExpressBannerActivity(Context context, TaskEntity entity) {
        // The task entity travels as a Serializable under the literal key taskEntity rather than a
        // constant, so the banner screen must use the same spelling.
        ARouter.getInstance()
                .build(ARouterPath.EXPRESS_BANNER_ACTIVITY)
                .withSerializable("taskEntity", entity)
                .navigation(context);
    }

    /**
     * 去 消息中心 Activity
     *
     * @param context
     */
    public static void gotoMsgCenterActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.MSG_CENTER_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 游戏中心 Activity
     *
     * @param context
     */
    public static void gotoGameCenterActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.GAME_CENTER_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 兑换中心 Activity
     *
     * @param context
     */
    public static void gotoExchangeActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.EXCHANGE_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 修改个人信息 Activity
     *
     * @param context
     */
    public static void gotoEditUserinfoActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.EDIT_USERINFO_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 修改个人实名信息 Activity
     *
     * @param context
     */
    public static void gotoEditRealNameActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.EDIT_REALNAME_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 实名认证 Activity
     *
     * @param context
     */
    public static void gotoRealNameActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.REALNAME_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 兑换明细列表 Activity
     *
     * @param context
     */
    public static void gotoExchangeListActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.EXCHANGE_DETAILLIST_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 问题反馈 Activity
     *
     * @param context
     */
    public static void gotoFeedbackActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.FEEDBACK_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 兑换规则 Activity
     *
     * @param context
     */
    public static void gotoExchangeRateActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.EXCHANGE_RATE_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 好友邀请 Activity
     *
     * @param activity
     */
    public static void gotoInviteActivity(Context activity, int flag) {
        // Callers must pass an Activity, because the context is cast before navigating and any
        // other Context fails the cast. The screen opens for a result with the fixed request code
        // 2, so the caller's onActivityResult must check for 2. The flag goes under the literal
        // key flag.
        ARouter.getInstance()
                .build(ARouterPath.INVITE_ACTIVITY)
                .withInt("flag", flag)
                .navigation((Activity) activity, 2);
    }


    /**
     * 去 金币明细 Activity
     *
     * @param context
     */
    public static void gotoGoldDetailActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.GOLD_DETAIL_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 GDT Banner Activity
     *
     * @param context
     */
    public static void gotoGdtBannerActivity(Context context, TaskEntity entity) {
        // Uses the same literal taskEntity key as the express banner route, so both banner screens
        // can read the entity the same way.
        ARouter.getInstance()
                .build(ARouterPath.GDT_BANNER_ACTIVITY)
                .withSerializable("taskEntity", entity)
                .navigation(context);
    }

    /**
     * 去 morning call 我的钻机 Activity
     *
     * @param context
     */
    public static void gotoMorningCallWdzjActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.MORNING_CALL_ZJ_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 天气我的城市 Activity
     *
     * @param context
     */
    public static void gotoWeatherMyCityActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.WEATHER_MYCITY_ACTIVITY)
                .navigation(context);
    }

    /**
     * 去 天气搜索城市 Activity
     *
     * @param context
     */
    public static void gotoWeatherSearchCityActivity(Context context) {
        // No extras.
        ARouter.getInstance()
                .build(ARouterPath.WEATHER_SEARCHCITY_ACTIVITY)
                .navigation(context);
    }


    /**
     * 获取 Home_Main Fragment
     *
     * @param context
     */
    public static Fragment getHomeMainFragment(Context context) {
        // For a fragment route ARouter creates and returns a new instance instead of starting
        // anything, and this cast requires the registered class to be a support-library Fragment.
        return (Fragment) ARouter.getInstance()
                .build(ARouterPath.HOME_MAIN_FRAGMENT)
                .navigation(context);
    }

    /**
     * 获取 Home_zjb Fragment
     *
     * @param context
     */
    public static Fragment getHomeZjbFragment(Context context) {
        // Each call creates a new fragment; keeping the returned reference is the way to reuse
        // one.
        return (Fragment) ARouter.getInstance()
                .build(ARouterPath.HOME_ZJB_FRAGMENT)
                .navigation(context);
    }

    /**
     * 获取 Home_hdz Fragment
     *
     * @param context
     */
    public static Fragment getHomeHdzFragment(Context context) {
        // Same cast rule and fresh instance on each call as the other home tabs.
        return (Fragment) ARouter.getInstance()
                .build(ARouterPath.HOME_HDZ_FRAGMENT)
                .navigation(context);
    }

    /**
     * 获取 Home_news Fragment
     *
     * @param context
     */
    public static Fragment getHomeNewsFragment(Context context) {
        // Same cast rule and fresh instance on each call as the other home tabs.
        return (Fragment) ARouter.getInstance()
                .build(ARouterPath.HOME_NEWS_FRAGMENT)
                .navigation(context);
    }

    /**
     * 获取 Home_mine Fragment
     *
     * @param context
     */
    public static Fragment getHomeMineFragment(Context context) {
        // Same cast rule and fresh instance on each call as the other home tabs.
        return (Fragment) ARouter.getInstance()
                .build(ARouterPath.HOME_MINE_FRAGMENT)
                .navigation(context);
    }


    /**
     * 获取 Weather_Main Fragment
     *
     * @param context
     */
    public static Fragment getWeatherMainFragment(Context context) {
        // Built on the same fragment prefix as the home tabs and subject to the same cast rule.
        return (Fragment) ARouter.getInstance()
                .build(ARouterPath.WEATHER_MAIN_FRAGMENT)
                .navigation(context);
    }

}
