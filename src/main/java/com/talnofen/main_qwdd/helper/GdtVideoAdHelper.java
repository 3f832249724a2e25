/*
 * Loads a rewarded video ad from the com.qq.e SDK as soon as it is constructed, and shows it from
 * the load callback. The ad is shown only if it has not been shown yet and is more than one second
 * from expiry. The class is its own SDK listener, and most callbacks only log. Completion, close
 * and error are passed on to the WmVideoAdListener, and completion carries the TaskEntity given at
 * construction. Failures also appear as long Toasts on the activity.
 */
package com.talnofen.main_qwdd.helper;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.utils.AccountUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class GdtVideoAdHelper implements RewardVideoADListener {

    private static final String TAG = "GdtVideoAdHelper";
    private RewardVideoAD rewardVideoAD;
    private boolean adLoaded;//广告是否加载成功
    private boolean videoCached;//视频是否缓存成功
    private Activity activity;
    private TaskEntity taskEntity;
    private WmVideoAdListener wmVideoAdListener;


    public GdtVideoAdHelper(Activity activity, TaskEntity taskEntity, WmVideoAdListener wmVideoAdListener) {
        this.activity = activity;
        this.taskEntity = taskEntity;
        this.wmVideoAdListener = wmVideoAdListener;
        init();
    }

    /**
     * Each call builds a new RewardVideoAD from the AccountUtil IDs, resets both flags and starts
     * a load, so calling it again replaces the previous ad object.
     */
    public void init() {
        rewardVideoAD = new RewardVideoAD(activity, AccountUtil.getGDTAppId(), AccountUtil.getGDTVideoId(), this, true);
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();

    }

    @Override
    public void onADLoad() {
        adLoaded = true;
        if (adLoaded && rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {//广告展示检查1：广告成功加载，此处也可以使用videoCached来实现视频预加载完成后再展示激励视频广告的逻辑
                long delta = 1000;//建议给广告过期时间加个缓冲差，以避免广告过期后才点击广告的尴尬场景。这里以过期前1秒为例
                // With an expiry timestamp of 50,000 ms and delta 1,000, showAD runs only while
                // elapsedRealtime is below 49,000; otherwise the expiry Toast appears and nothing
                // is shown.
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {//广告展示检查2：当前广告数据还在有效期
                    rewardVideoAD.showAD();
                } else {
                    Toast.makeText(activity, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward() {
        Log.i(TAG, "onReward");
    }

    @Override
    public void onADClick() {
        // The click URL comes from the ad's extras map under "clickUrl" and is only logged.
        Log.i(TAG, "onADClick " + "clickUrl: " + rewardVideoAD.getExts().get("clickUrl"));
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
        // Passes on the TaskEntity from construction, so the listener learns which task the
        // finished video belongs to.
        wmVideoAdListener.onVideoComplete(taskEntity);
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
        wmVideoAdListener.onAdClose();
    }

    @Override
    public void onError(AdError adError) {
        // The listener is notified before the Toast, so callers react even while the message is on
        // screen.
        wmVideoAdListener.onVideoError();

        final String errorText = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
    }
}
