/*
 * Requests a rewarded video from the bytedance openadsdk when constructed, and plays it as soon as
 * the SDK reports the video cached. init must run before loadAd because it creates the TTAdNative
 * that loadAd uses, and the constructor keeps that order. Interaction callbacks pass close,
 * completion (with the TaskEntity), error and skip on to the WmVideoAdListener. A load error only
 * shows a snackbar. A download listener tracks whether an app download started from the ad has
 * reported itself active.
 */
package com.talnofen.main_qwdd.helper;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.ui.splash.TTAdManagerHolder;
import com.talnofen.main_qwdd.utils.AccountUtil;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.base.BaseApplication;
import com.support.mvp.utils.ArmsUtils;

public class VideoAdHelper {

    /**
     * Created in init; loadAd dereferences it, so it must be set first.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set on the first onDownloadActive and cleared again by onIdle.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Holds the ad from onRewardVideoAdLoad until onRewardVideoCached plays it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private Activity activity;
    private TaskEntity taskEntity;


    public VideoAdHelper(Activity activity, TaskEntity taskEntity, final WmVideoAdListener wmVideoAdListener) {
        this.activity = activity;
        this.taskEntity = taskEntity;
        init();
        loadAd(wmVideoAdListener);
    }


    public void init() {
        //step2:创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step3:(可选，强烈建议在合适的时机调用):申请部分权限，如read_phone_state,防止获取不了imei时候，下载类广告没法弹出下载提示
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        // Built with the application context rather than the activity, while the permission
        // request above still uses the activity.
        mTTAdNative = ttAdManager.createAdNative(BaseApplication.getBaseApplication());
    }


    public void loadAd(final WmVideoAdListener wmVideoAdListener) {

        // Falls back to an empty string when no "user_id" has been stored, and that value is still
        // sent as the slot's user ID.
        String userId = KVStorage.getDefault().getString("user_id", "");
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(
                        AccountUtil.getTTVideoId())
                //激励视频广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID(userId)//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the SDK message is shown; the WmVideoAdListener gets no callback on a load
                // failure.
                ArmsUtils.snackbarText(message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，play可以直接播放
            @Override
            public void onRewardVideoCached() {
                //展示激励视频广告
                mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // This relies on onRewardVideoAdLoad having stored the ad before the cached
                // callback fires. Clearing it afterward means the helper keeps no reference to an
                // ad that has already played.
                mttRewardVideoAd = null;
            }

            //视频广告素材加载到，如title,视频url等，服务器配置是否自动缓存,配置3g，4g下是否自动下载视频,如果设为自动下载且数据加载到后，会回调此方法
            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                //展示交互前设置交互与下载监听
                mttRewardVideoAd = ad;
                // All playback outcomes reach the caller through this listener; onAdShow and
                // onAdVideoBarClick only log.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e("---video---", "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("---video---", "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("---video---", "onAdClose");
                        // Close is forwarded whether or not the video finished, so callers pair it
                        // with completion or skip to decide the outcome.
                        wmVideoAdListener.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播发完成回调
                        wmVideoAdListener.onVideoComplete(taskEntity);
                        Log.e("---video---", "onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        // Playback errors are forwarded, unlike load errors, which stop at the
                        // snackbar.
                        wmVideoAdListener.onVideoError();
                        Log.e("---video---", "onVideoError");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The verification result, amount and name are only logged, and nothing
                        // here grants the reward.
                        Log.e("---video---", "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skipping is reported separately from completion, so a skipped video
                        // never triggers onVideoComplete here.
                        wmVideoAdListener.onSkippedVideo();
                        Log.e("---video---", "onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The guard flips the flag only on the first active report; later progress
                        // callbacks leave it unchanged.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    // Pause, failure, finish and install events are received but have no effect on
                    // this helper's state.
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                });
            }
        });
    }
}
