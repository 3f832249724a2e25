/*
 * Routes a task tapped in the UI to the action its dataSrc string names, with no return value. A
 * task can play a video ad, open a banner ad screen, or open the pet, invite, login, game-center
 * or web-view screen. For the video and banner cases, the ad network is chosen by MainUtil.isTTAD.
 * The share case also checks login state through MainUtil.isNeedLogin.
 */
package com.talnofen.main_qwdd.utils;

import android.app.Activity;

import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.helper.GdtVideoAdHelper;
import com.talnofen.main_qwdd.helper.VideoAdHelper;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.support.mvp.utils.ArmsUtils;

public class AdTypeRouterUtil {
    public static void gotoWhere(Activity activity, TaskEntity taskEntity, WmVideoAdListener listener){
        // Matching is exact and case-sensitive: a null dataSrc throws NullPointerException here,
        // and any unlisted value falls to default and does nothing.
        switch(taskEntity.getDataSrc()) {
            case "VIDEO":                      //视频
                if (MainUtil.isTTAD()){
                    // The helper is constructed and the reference is dropped at once; nothing here
                    // keeps it or calls it again, so whatever it does must be started from its
                    // constructor.
                    new VideoAdHelper(activity, taskEntity,listener);
                } else {
                    new GdtVideoAdHelper(activity, taskEntity,listener);
                }
                break;
            case "BANNER":                      //Banner广告
                if (MainUtil.isTTAD()){
                    ARouterManager.gotoExpressBannerActivity(activity, taskEntity);
                } else {
                    ARouterManager.gotoGdtBannerActivity(activity, taskEntity);
                }
                break;
            case "ACTIVITY_EARN":				//宠物活动
                ARouterManager.gotoPetActivity(activity, taskEntity.getDataId(), taskEntity.getTitle());
                break;
            case "GET_UP_RED_ENVELOPE":         //起床口令
                // Every web-view case passes the title and then dataId, so for these task types
                // dataId must hold what gotoWebviewActivity expects in that second slot.
                ARouterManager.gotoWebviewActivity(activity, taskEntity.getTitle(), taskEntity.getDataId());
                break;
            case "INTERACTIVE":                 //H5互动
                ARouterManager.gotoWebviewActivity(activity, taskEntity.getTitle(), taskEntity.getDataId());
                break;
            case "INTERNAL_URL":				//内部链接
                ARouterManager.gotoWebviewActivity(activity, taskEntity.getTitle(), taskEntity.getDataId());
                break;
            case "EXTERNAL_URL":                //外部链接
                ARouterManager.gotoWebviewActivity(activity, taskEntity.getTitle(), taskEntity.getDataId());
                break;
            case "SHARE":                       //分享
                // isNeedLogin is true both with no stored user and with a temporary user, so
                // either case shows the snackbar and sends the user to login instead of the invite
                // screen.
                if (!MainUtil.isNeedLogin()) {
                    ARouterManager.gotoInviteActivity(activity, 1);
                } else {
                    ArmsUtils.snackbarText("请先登录");
                    ARouterManager.gotoLoginActivity(activity);
                }
                break;
            case "GAME":                        //游戏
                ARouterManager.gotoGameCenterActivity(activity);
                break;
            // Handled the same way as the other web-view cases, not by the game-center route
            // above.
            case "GAME_ONE":                        //打开单独链接
                ARouterManager.gotoWebviewActivity(activity, taskEntity.getTitle(), taskEntity.getDataId());
                break;

            default:
                break;
        }
    }
}
