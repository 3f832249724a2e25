/*
 * Hosts the Cocos2d-x game view and gives the game's JavaScript side static entry points for ads,
 * WeChat login and sharing, permission requests, event reporting and device info. Most entry
 * points store their argument or callback name in a static field and post a numbered Message to
 * the static handler built in onCreate, whose switch runs the matching instance method on the main
 * thread. Results go back to JavaScript as script strings through toCocos, which evaluates them on
 * the GL thread. Each ad type branches on Constant.isShowGromore between GroMore ad objects, whose
 * listeners report the pre-eCPM through ReportUtil, and ProcAdManager loaders. Granting storage
 * permission leads into an upgrade check that may open a download dialog.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.msdk.adapter.TToast;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.sigmob.windad.natives.NativeADData;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.xr.coresdk.common.AppInfo;
import com.xr.coresdk.httputils.CallBackUtil;
import com.xr.coresdk.httputils.UrlHttpUtil;
import com.xr.coresdk.listener.BannerAdListener;
import com.xr.coresdk.listener.ExpressAdListener;
import com.xr.coresdk.listener.FullVideoAdListener;
import com.xr.coresdk.listener.InteractionAdListener;
import com.xr.coresdk.listener.RewardVideoAdListener;
import com.xr.coresdk.report.ReportUtil;
import com.xr.coresdk.util.ProcAdManager;
import com.velnono.qwxk.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.ad.Constant;
import org.cocos2dx.javascript.dialog.LoadingDialog;
import org.cocos2dx.javascript.entity.AppPlanQueryParam;
import org.cocos2dx.javascript.entity.AppUpdateInfo;
import org.cocos2dx.javascript.entity.SdkAppUpgradeResultUtil;
import org.cocos2dx.javascript.fragment.DownloadTaskDialogFragment;
import org.cocos2dx.javascript.util.AdReportUtil;
import org.cocos2dx.javascript.util.XrDialogHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The single game activity; static code reaches its instance through the app field and through the
 * handler, both of which onCreate must set before any static entry point runs.
 */
public class AppActivity extends Cocos2dxActivity {
    private static String TAG = "AppActivity";


    /**
     * Set to this in onCreate; the GroMore show calls cast it to Activity, and the toasts use it
     * as their context.
     */
    private Context mcontext;

    private static String TAGAD = "AppAD";
    /**
     * Shared bottom container for every banner path. The first banner call creates it and adds it
     * to the content view; later calls clear its children and make it visible again, so at most
     * one container exists.
     */
    private FrameLayout bannerView;      //横幅布局
    /**
     * Replaced by every loading() call, so only the most recent dialog can be cancelled by the ad
     * callbacks that close it on load, cache, show or failure.
     */
    private LoadingDialog dialog;

    /**
     * Created in onCreate only when the activity is the task root; every static entry point calls
     * sendMessage on it, so those calls require onCreate to have run on the root instance.
     */
    static Handler handler;      //安卓消息处理器

    /**
     * Name of a JavaScript function. The GroMore path calls it with the eCPM string, e.g.
     * cb('2.5'); the ProcAdManager path calls it with no argument.
     */
    protected static String videoCallBackName = ""; //广告回调名称
    /**
     * Used by getLocalInfo to form a call carrying eleven quoted device and app values.
     */
    protected static String baseCallBackName = ""; //获取基本参数回调
    /**
     * Used by handler case 39 to return currentEcpm to JavaScript.
     */
    protected static String ecpmCallBackName = ""; //获取ecmp服务回调
    /**
     * Used by getWxAppIdInfo to return WX_APP_ID to JavaScript.
     */
    protected static String wxAppIdCallBackName = ""; //获取微信AppId回调


    /**
     * Static self-reference assigned in onCreate for every instance; copy, showToast and the
     * back-key timer reach the activity through it.
     */
    static AppActivity app;

    /**
     * Holds the argument of share() until the handler runs case 888; a second call before then
     * overwrites it, and only the last path is shared.
     */
    private static String sharePath = "";
    /**
     * Holds the argument of shareWeb() until case 889 runs, with the same overwrite rule as
     * sharePath.
     */
    private static String shareWebUrl = "";


    /**
     * Filled from HumeSDK in onCreate and again in getLocalInfo; a null or empty result becomes
     * "C1" both times. It is the first argument of every ReportUtil.sendEvent call.
     */
    private String channel = "";    // 渠道号(预读包)
    /**
     * Read from the app_id string resource in onCreate and passed to every sendEvent call and to
     * getLocalInfo.
     */
    private String reportAppId = ""; //上报用的应用ID

    //返回键的连按次数
    private int backCnt = 0;


    /**
     * WeChat API handle created in onCreate before the task-root check, so it exists on non-root
     * instances as well.
     */
    public static IWXAPI api;
    /**
     * Inserted into window.WeChatLogin2('…') by handler case 666; it stays at its empty initial
     * value unless something assigns it.
     */
    public static String code = "";
    /**
     * Passed as userOpenId on both wxShare and ShareWeb requests.
     */
    public static String openId = "";
    /**
     * Loaded from the WX_APP_ID string resource in onCreate; used to create the API and to
     * register it before login.
     */
    private static String WX_APP_ID = "";

    /**
     * Gromore的激励视频
     */
    private boolean loadGromoreVideoSuccess;
    /**
     * Replaced by every loadGromoreVideoAd call. The show listener reads the pre-eCPM from
     * whatever object this holds at show time.
     */
    private GMRewardAd mttRewardAd;
    /**
     * Replaced by each GroMore banner call; the banner listener reads its pre-eCPM and the load
     * callback takes its view.
     */
    private GMBannerAd mTTBannerViewAd;
    /**
     * Replaced by each gromoreInteractionView call and shown as soon as it loads.
     */
    private GMInterstitialAd mInterstitialAd;
    /**
     * Replaced by each gromoreFullVideo call and shown as soon as it loads.
     */
    private GMFullVideoAd mTTFullVideoAd;
    /**
     * Scene for wxShare and ShareWeb; nothing in the class reassigns it, so both go to a chat
     * session, as share_img does explicitly.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    //预估ecpm
    private String currentEcpm = "0";
    /**
     * Attached right before each showRewardAd. On show it converts and reports the pre-eCPM, on
     * close it sends currentEcpm to JavaScript and preloads the next ad, and on show failure it
     * closes the spinner and toasts.
     */
    private GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            Log.d(TAGAD, "onRewardedAdShow");
            if (mttRewardAd != null) {
                String ecpm = mttRewardAd.getPreEcpm();
                Log.d(TAGAD, "getAdNetworkPlatformId:" + mttRewardAd.getAdNetworkPlatformId()
                        + ":getAdNetworkRitId:" + mttRewardAd.getAdNetworkRitId() + ":getPreEcpm:" + ecpm);

                // Null, empty and the listed literal strings are not parsed. All of them set
                // currentEcpm to "0.01", but only "1.0" is also reported as "0.01"; the others are
                // reported exactly as received.
                if (ecpm == null || "".equals(ecpm) || "-1".equals(ecpm) || "-2".equals(ecpm)
                        || "-3".equals(ecpm) || "1.0".equals(ecpm) || "0".equals(ecpm)) {
                    if (ecpm != null && "1.0".equals(ecpm)) {
                        ecpm = "0.01";
                    }
                    currentEcpm = "0.01";
                    //上报广告展示的预估ecpm
                    ReportUtil.getInstance().sendEvent(channel, reportAppId, AdReportUtil.ad_id,
                            "AD", "RewardVideo", mttRewardAd.getAdNetworkPlatformId() + ""
                            , mttRewardAd.getAdNetworkRitId(), ecpm, AdReportUtil.imei, AdReportUtil.androidId,
                            AdReportUtil.oaid, AdReportUtil.mac);
                } else {


                    // Example: "250" parses to 250.0 and divides to 2.5, so currentEcpm and the
                    // report both become "2.5". A string that fails to parse leaves preEcpm at
                    // 0.0, giving "0.0".
                    float preEcpm = 0f;
                    try {
                        preEcpm = Float.parseFloat(ecpm) / 100;

                    } catch (Exception e) {

                    }
                    currentEcpm = preEcpm + "";


                    //上报广告展示的预估ecpm
                    ReportUtil.getInstance().sendEvent(channel, reportAppId, AdReportUtil.ad_id,
                            "AD", "RewardVideo", mttRewardAd.getAdNetworkPlatformId() + ""
                            , mttRewardAd.getAdNetworkRitId(), preEcpm + "", AdReportUtil.imei, AdReportUtil.androidId,
                            AdReportUtil.oaid,
                            AdReportUtil.mac
                    );

                }


            } else {
                // With no ad object, the close callback sends '0'.
                currentEcpm = "0";
            }
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // These defaults stand when adError is null; only the third-party SDK's code and
            // message are logged.
            int errCode = 0;
            String errMsg = "";
            if (adError != null) {
                errCode = adError.thirdSdkErrorCode;
                errMsg = adError.thirdSdkErrorMessage;
            }
            // Closes the spinner that playVideoAd opened so the user is not left waiting; the
            // toast reports the failure.
            if (dialog != null) {
                dialog.cancel();
            }
            TToast.show(mcontext, "资源未准备好，请稍后再试！");
            Log.d(TAGAD, "onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
        }

        @Override
        public void onRewardClick() {
            Log.d(TAGAD, "onRewardClick");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(TAGAD, "onRewardedAdClosed");

            // The close callback is where the GroMore path notifies JavaScript, with the eCPM
            // captured at show time, e.g. videoCb('2.5').
            toCocos(videoCallBackName + "('" + currentEcpm + "');");
            // Preloads with showVideo false, so when the next ad is cached it only sets
            // loadGromoreVideoSuccess and the next playVideoAd can show it at once. Exceptions are
            // dropped, so a failed reload never breaks the close flow.
            try {
                //重新加载Gromore激励视频
                loadGromoreVideoAd(false);
            } catch (Exception e) {

            }
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAGAD, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Log.d(TAGAD, "onVideoError");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // Only the adnName entry is examined, and no branch changes state, so reward
            // verification leaves the class untouched apart from the log line.
            Map<String, Object> customData = rewardItem.getCustomData();
            if (customData != null) {
                String adn_name = (String) customData.get("adnName");
                switch (adn_name) {
                    case "gdt":
                        //广点通服务端验证的场景值
                        break;
                    default:
                        break;
                }
            }
            Log.d(TAGAD, "onRewardVerify");
        }

        @Override
        public void onSkippedVideo() {
        }
    };


    /**
     * 全屏视频监听
     */
    private GMFullVideoAdListener gmFullVideoAdListener = new GMFullVideoAdListener() {
        @Override
        public void onFullVideoAdShow() {
            // A null ad object skips reporting altogether.
            if (mTTFullVideoAd != null) {
                String ecpm = mTTFullVideoAd.getPreEcpm();
                Log.d(TAGAD, "getAdNetworkPlatformId:" + mTTFullVideoAd.getAdNetworkPlatformId()
                        + ":getAdNetworkRitId:" + mTTFullVideoAd.getAdNetworkRitId() + ":getPreEcpm:" + ecpm);
                // Same placeholder set as the rewarded path: "1.0" is reported as "0.01", and the
                // other listed values are reported as received.
                if (ecpm == null || "".equals(ecpm) || "-1".equals(ecpm) || "-2".equals(ecpm) || "-3".equals(ecpm)
                        || "1.0".equals(ecpm) || "0".equals(ecpm)) {
                    if (ecpm != null && "1.0".equals(ecpm)) {
                        ecpm = "0.01";
                    }
                    //上报广告展示的预估ecpm
                    ReportUtil.getInstance().sendEvent(channel, reportAppId, AdReportUtil.ad_id,
                            "AD", "FullVideo", mTTFullVideoAd.getAdNetworkPlatformId() + ""
                            , mTTFullVideoAd.getAdNetworkRitId(), ecpm, AdReportUtil.imei, AdReportUtil.androidId,
                            AdReportUtil.oaid, AdReportUtil.mac);
                } else {

                    // Divided by 100 as for rewarded video, e.g. "80" is reported as "0.8"; a
                    // parse failure reports "0.0".
                    float preEcpm = 0f;
                    try {
                        preEcpm = Float.parseFloat(ecpm) / 100;

                    } catch (Exception e) {

                    }

                    //上报广告展示的预估ecpm
                    ReportUtil.getInstance().sendEvent(channel, reportAppId, AdReportUtil.ad_id,
                            "AD", "FullVideo", mTTFullVideoAd.getAdNetworkPlatformId() + ""
                            , mTTFullVideoAd.getAdNetworkRitId(), preEcpm + "", AdReportUtil.imei, AdReportUtil.androidId,
                            AdReportUtil.oaid,
                            AdReportUtil.mac
                    );

                }


            }

        }

        @Override
        public void onFullVideoAdShowFail(@NonNull AdError adError) {
        }

        @Override
        public void onFullVideoAdClick() {
        }


        @Override
        public void onFullVideoAdClosed() {
        }

        @Override
        public void onVideoError() {
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onSkippedVideo() {
        }

    };

    /**
     * 插屛广告状态监听器
     */
    GMInterstitialAdListener interstitialListener = new GMInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            if (mInterstitialAd != null) {
                String ecpm = mInterstitialAd.getPreEcpm();
                Log.d(TAGAD, "getAdNetworkPlatformId:" + mInterstitialAd.getAdNetworkPlatformId()
                        + ":getAdNetworkRitId:" + mInterstitialAd.getAdNetworkRitId() + ":getPreEcpm:" + ecpm);
                // Same placeholder handling as the other listeners: only "1.0" is rewritten, to
                // "0.01", before reporting.
                if (ecpm == null || "".equals(ecpm) || "-1".equals(ecpm) || "-2".equals(ecpm) || "-3".equals(ecpm)
                        || "1.0".equals(ecpm) || "0".equals(ecpm)) {
                    if (ecpm != null && "1.0".equals(ecpm)) {
                        ecpm = "0.01";
                    }
                    //上报广告展示的预估ecpm
                    ReportUtil.getInstance().sendEvent(channel, reportAppId, AdReportUtil.ad_id,
                            "AD", "Interstitial", mInterstitialAd.getAdNetworkPlatformId() + ""
                            , mInterstitialAd.getAdNetworkRitId(), ecpm, AdReportUtil.imei, AdReportUtil.androidId,
                            AdReportUtil.oaid, AdReportUtil.mac);
                } else {

                    // Example: "120" is reported as "1.2".
                    float preEcpm = 0f;
                    try {
                        preEcpm = Float.parseFloat(ecpm) / 100;

                    } catch (Exception e) {

                    }

                    //上报广告展示的预估ecpm
                    ReportUtil.getInstance().sendEvent(channel, reportAppId, AdReportUtil.ad_id,
                            "AD", "Interstitial", mInterstitialAd.getAdNetworkPlatformId() + ""
                            , mInterstitialAd.getAdNetworkRitId(), preEcpm + "", AdReportUtil.imei, AdReportUtil.androidId,
                            AdReportUtil.oaid,
                            AdReportUtil.mac
                    );

                }


            }

            Log.d(TAGAD, "onInterstitialShow");
        }
        @Override
        public void onInterstitialShowFail(AdError adError) {
            Log.d(TAGAD, "onInterstitialShowFail");

        }
        @Override
        public void onInterstitialAdClick() {

            Log.d(TAGAD, "onInterstitialAdClick");
        }
        @Override
        public void onInterstitialClosed() {
            Log.d(TAGAD, "onInterstitialClosed");

        }
        @Override
        public void onAdOpened() {
            //仅对有积分墙入口的广告平台有效
            Log.d(TAGAD, "onAdOpened");
        }
        @Override
        public void onAdLeftApplication() {
            //仅对有积分墙入口的广告平台有效
            Log.d(TAGAD, "onAdLeftApplication");
        }
    };

    /**
     * Gromore banner广告生命周期监听
     */
    GMBannerAdListener ttAdBannerListener = new GMBannerAdListener() {
        @Override
        public void onAdClosed() {
            Log.d(TAGAD, "onAdClosed");
        }
        @Override
        public void onAdShowFail(AdError adError) {
            Log.d(TAGAD, "onAdShowFail");
        }
        @Override
        public void onAdOpened() {
            Log.d(TAGAD, "onAdOpened");
        }
        @Override
        public void onAdLeftApplication() {
            Log.d(TAGAD, "onAdLeftApplication");
        }
        @Override
        public void onAdClicked() {
            Log.d(TAGAD, "onAdClicked");
        }
        @Override
        public void onAdShow() {
            if (mTTBannerViewAd != null) {
                String ecpm = mTTBannerViewAd.getPreEcpm();
                Log.d(TAGAD, "getAdNetworkPlatformId:" + mTTBannerViewAd.getAdNetworkPlatformId()
                        + ":getAdNetworkRitId:" + mTTBannerViewAd.getAdNetworkRitId() + ":getPreEcpm:" + ecpm);
                // Same placeholder rule: "1.0" is reported as "0.01", and the other listed values
                // are reported unchanged.
                if (ecpm == null || "".equals(ecpm) || "-1".equals(ecpm) || "-2".equals(ecpm) || "-3".equals(ecpm)
                        || "1.0".equals(ecpm) || "0".equals(ecpm)) {
                    if (ecpm != null && "1.0".equals(ecpm)) {
                        ecpm = "0.01";
                    }
                    //上报广告展示的预估ecpm
                    ReportUtil.getInstance().sendEvent(channel, reportAppId, AdReportUtil.ad_id,
                            "AD", "Banner", mTTBannerViewAd.getAdNetworkPlatformId() + ""
                            , mTTBannerViewAd.getAdNetworkRitId(), ecpm, AdReportUtil.imei, AdReportUtil.androidId,
                            AdReportUtil.oaid, AdReportUtil.mac);
                } else {

                    // Example: "45" is reported as "0.45"; a value that fails to parse is reported
                    // as "0.0".
                    float preEcpm = 0f;
                    try {
                        preEcpm = Float.parseFloat(ecpm) / 100;
                    } catch (Exception e) {

                    }

                    //上报广告展示的预估ecpm
                    ReportUtil.getInstance().sendEvent(channel, reportAppId, AdReportUtil.ad_id,
                            "AD", "Banner", mTTBannerViewAd.getAdNetworkPlatformId() + ""
                            , mTTBannerViewAd.getAdNetworkRitId(), preEcpm + "", AdReportUtil.imei, AdReportUtil.androidId,
                            AdReportUtil.oaid,
                            AdReportUtil.mac
                    );

                }


            } else {
                // Logged under TAG rather than TAGAD when no banner object exists.
                Log.d(TAG, "NULL");
            }
            Log.d(TAGAD, "onAdShow");
        }
    };


    /**
     * 全屏视频监听
     */
    private FullVideoAdListener fullVideoAdListener = new FullVideoAdListener() {
        @Override
        public void onCompleteVideoListener() {

        }

        @Override
        public void onShowVideoListener() {

        }

        @Override
        public void onADClickListener() {

        }

        @Override
        public void onLoadErrorListener(String error) {
        }
    };

    /**
     * 插屏广告监听
     */
    private InteractionAdListener interactionAdListener = new InteractionAdListener() {
        @Override
        public void onShowAD(View adView, int sourceFlag) {
            ReportUtil.getInstance().addEvent("AD", "Interaction");
        }

        @Override
        public void onCloseListener() {


        }

        @Override
        public void onADClickListener() {
        }

        @Override
        public void onErrorListener(String errorCode) {
        }
    };


    /**
     * Makes the WeChat transaction id from the type plus the current milliseconds, e.g. "img" at
     * 12345 ms gives "img12345". A null type yields the digits alone, and two calls with the same
     * type in the same millisecond get equal ids.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as JPEG at quality 100, then recycles it, so callers must not touch the
     * bitmap after this call.
     */
    private static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //回收位图对象
        bm.recycle();
        return baos.toByteArray();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call comes first so the Cocos view exists before any other setup.
        super.onCreate(savedInstanceState);
        mcontext = this;
        app = this;
        // WX_APP_ID and api are set before the root check, so non-root instances still have them.
        WX_APP_ID = getString(R.string.WX_APP_ID);

        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);


        // 不是任务栈根时不再重复初始化
        if (!isTaskRoot()) {
            // A non-root instance stops here: it gets no handler, channel or ad preload, and
            // onDestroy skips SDK teardown to match.
            return;
        }


        // DO OTHER INITIALIZATION BELOW
        SDKWrapper.getInstance().init(this);


        // 初始化处理器
        handler = new Handler() {


            @Override
            public void handleMessage(Message msg) {



                /* 处理消息逻辑 */
                switch (msg.what) {

                    // playVideoAd opens the loading dialog before choosing the GroMore or
                    // ProcAdManager path.
                    case 1:
                        playVideoAd();


                        break;

                    case 2:
                        //开启开屏画面
                        jumpToSplashAppActivity();
                        break;

                    case 3:
                        // 显示横幅
                        showBanner();
                        break;


                    // Cases 31 and 32 only choose which banner slot to try; both reuse the same
                    // container.
                    case 31:
                        // 广点通
                        showGDTBanner();
                        break;

                    case 32:
                        // 穿山甲
                        showCSJBanner();
                        break;


                    // Builds the device-info call for baseCallBackName.
                    case 33:
                        // 基本参数
                        getLocalInfo();
                        break;

                    case 4:
                        //隐藏横幅
                        hideBanner();

                        break;

                    case 5:
                        //打开插屛广告
                        showInteractionView();

                        break;

                    case 49:
                        // 微信AppId
                        getWxAppIdInfo();

                        break;

                    // Returns the eCPM captured at the last rewarded show, or "0" if no show has
                    // happened yet.
                    case 39:
                        // 预估ecpm
                        toCocos(ecpmCallBackName + "('" + currentEcpm + "');");
                        break;

                    case 6:
                        //显示模板大图广告
                        sanAd();

                        break;

                    case 15:
                        showFullVideo();
                        break;


                    // Sends the static code to window.WeChatLogin2, quoted with single quotes.
                    case 666:
                        toCocos("window.WeChatLogin2('" + code + "');");

                        break;

                    // The path is read from the static field when the message runs, not when it
                    // was posted.
                    case 888:
                        wxShare(sharePath);

                        break;

                    case 889:
                        ShareWeb(shareWebUrl);

                        break;

                    case 999:
                        weChatLogin();
                        break;

                    // msg.obj carries the "key:value" string from reportEvent; concatenating it
                    // with "" turns null into the text "null".
                    case 18:
                        addUserEvent("" + msg.obj);
                        break;


                    case 22:
                        requestPermission();
                        break;

                    case 23:
                        finishNewGuideInfo();
                        break;

                    default:
                        break;

                }
            }
        };

// 初始化处理器 end

        reportAppId = getString(R.string.app_id);

        // 获取渠道号(预读包)
        channel = HumeSDK.getChannel(getApplicationContext());
        // A null or empty channel falls back to "C1", the same rule getLocalInfo applies.
        if (channel == null || channel.equals("")) {
            channel = "C1";
        }
        //Gromore添加渠道值
        GMConfigUserInfoForSegment configUserInfoForSegment = new GMConfigUserInfoForSegment();
        // The channel goes into GroMore's segment info before the rewarded preload that follows.
        configUserInfoForSegment.setChannel(channel);
        GMMediationAdSdk.setUserInfoForSegment(configUserInfoForSegment);


        //加载广告
        loadGromoreVideoAd(false);

    }


    /**
     * Runs on the handler for code 49 and sends the resource app id to JavaScript, e.g. cb('…');
     * exceptions are dropped.
     */
    public void getWxAppIdInfo() {

        try {
            toCocos(wxAppIdCallBackName + "('" + WX_APP_ID + "');");
        } catch (Exception e) {
        }
    }


    /**
     * 获取微信AppId
     */
    public static void getWxAppId(String callBackName) {
        // Stores the callback name first, so the handler reads the right name when it runs.
        wxAppIdCallBackName = callBackName;
        Message msg = new Message();
        msg.what = 49;
        handler.sendMessage(msg);
    }


    /**
     * 播放视频广告
     */
    private void loadVideoAd() {
        // ProcAdManager loads and shows in one call. Showing counts a RewardVideo event and closes
        // the spinner, completion calls videoCallBackName() with no eCPM, and a load error closes
        // the spinner and toasts.
        ProcAdManager.getInstance().loadRewardVideoView(AppActivity.this, new RewardVideoAdListener() {
            @Override
            public void onShowVideoListener() {

                ReportUtil.getInstance().addEvent("AD", "RewardVideo");

                if (dialog != null) {
                    dialog.cancel();
                }
            }

            @Override
            public void onCompleteVideoListener() {
                Log.d(TAGAD, "onRewardedAdClosed");

                toCocos(videoCallBackName + "();");
            }

            @Override
            public void onADClickListener() {
            }

            @Override
            public void onLoadErrorListener(String errorCode) {
                if (dialog != null) {
                    dialog.cancel();
                }
                TToast.show(mcontext, "资源未准备好，请稍后再试！");
            }
        });


    }


    /**
     * 播放Gromore的激励视频
     */
    private void openGromoreVideo() {
        // If a cached ad is waiting, clear the flag and show it now; otherwise start a load with
        // showVideo true so the cache callback shows it.
        if (loadGromoreVideoSuccess) {
            if (dialog != null) {
                dialog.cancel();
            }
            // Cleared before showing so a second request cannot show the same consumed ad.
            loadGromoreVideoSuccess = false;
            if (mttRewardAd != null) {
                mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
                mttRewardAd.showRewardAd((Activity) mcontext);
            } else {
                // The flag can be set while the object is gone; in that case this falls back to a
                // load that shows the ad once it is cached.
                loadGromoreVideoAd(true);
            }
            return;
        }
        loadGromoreVideoAd(true);
    }

    /**
     * Gromore的激励视频
     */
    private void loadGromoreVideoAd(boolean showVideo) {
        // Every load builds a new GMRewardAd and replaces mttRewardAd, including the reload from
        // the close callback.
        mttRewardAd = new GMRewardAd(this, Constant.AD_VIDEO);
        // Muted with volume 0 and portrait orientation. The reward label and amount 3 go to the
        // networks, and AppInfo.userId is read here, so a uuid set later through addUserEvent only
        // applies to later loads.
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()

                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())  // 可选，用于设置优量汇的个性化参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 可选，用于设置百青藤的个性化参数

                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID(AppInfo.userId)
                .setUseSurfaceView(true)
                .setOrientation(1) // 竖屏
                .build();
        // The load callbacks decide what happens next: a failure clears the flag and toasts, a
        // load only closes the spinner, and a cache either marks the ad ready or shows it.
        mttRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                if (dialog != null) {
                    dialog.cancel();
                }
                TToast.show(mcontext, "资源未准备好，请稍后再试！");
                // A failed load means openGromoreVideo will start a new load on the next request.
                loadGromoreVideoSuccess = false;
                Log.e(TAGAD, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onRewardVideoAdLoad() {
                // Loading alone does not show the ad; showing waits for onRewardVideoCached.
                if (dialog != null) {
                    dialog.cancel();
                }
                if (mttRewardAd != null) {
                    Log.d(TAGAD, "load RewardVideo ad success !" + mttRewardAd.isReady());
                }
            }

            @Override
            public void onRewardVideoCached() {
                if (dialog != null) {
                    dialog.cancel();
                }
                // The flag is set on every cache and cleared again when the ad is shown right away
                // below, as openGromoreVideo clears it before a show.
                Log.d(TAGAD, "onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                loadGromoreVideoSuccess = true;
                // showVideo is the value captured when this load started: true when a user request
                // found no cached ad.
                if (mttRewardAd != null && showVideo) {
                    loadGromoreVideoSuccess = false;
                    mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
                    mttRewardAd.showRewardAd((Activity) mcontext);
                }
            }

        });
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Phone-state permission is asked first. Whatever the answer, onRequestPermissionsResult
        // goes on to storage, so the order is phone state, then storage, then the upgrade check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        } else {
            requestStorage();
        }

    }

    /**
     * 权限请求码
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Request code for storage; only a grant under this code leads to loadUpgrade2.
     */
    public static final int WRITE_PERMISSION = 2;

    /**
     * 请求文件权限
     */
    public void requestStorage() {
        // If storage is already granted, the upgrade check runs at once; otherwise it waits for
        // the permission result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION);
        } else {
            loadUpgrade2();
        }
    }

    /**
     * 加载安装包升级
     */
    public void loadUpgrade2() {
        // Posts the app id as JSON to the upgrade service. A network failure is only logged, and
        // any exception while parsing the response is caught and logged in onResponse.
        Log.d(TAGAD, "检测版本升级:");
        Map<String, String> jHeader = new HashMap<>();
        jHeader.put("Content-Type", "application/json");
        Gson gson = new Gson();
        AppPlanQueryParam appPlanQueryParam = new AppPlanQueryParam();
        appPlanQueryParam.setAppId(getString(R.string.app_id));
        UrlHttpUtil.postJson("https://api.upgrade.example/sdkapi/appupgrade/find", gson.toJson(appPlanQueryParam),
                jHeader, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Log.e(TAGAD, "加载数据失败:" + msg);
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            parseUpgradeResult(response);
                        } catch (Exception e) {
                            Log.e(TAG, "初始化数据失败:" + e.getMessage());
                        }
                    }
                });

    }

    /**
     * Only code 200 with a non-null result reaches the version check. Integer.equals returns false
     * for a null code, and a null parse result throws inside this method, which onResponse
     * catches.
     */
    private void parseUpgradeResult(String response) {
        Gson gson = new Gson();
        SdkAppUpgradeResultUtil sdkAppUpgradeResultUtil = gson.fromJson(response, SdkAppUpgradeResultUtil.class);
        if (new Integer(200).equals(sdkAppUpgradeResultUtil.getCode())) {
            AppUpdateInfo appUpdateInfo = sdkAppUpgradeResultUtil.getResult();
            if (appUpdateInfo != null) {
                loadDownloadAD(appUpdateInfo);
            } else {
                Log.e(TAGAD, "参数不正确:" + AppInfo.appId);
            }
        } else {
            Log.e(TAGAD, "参数不正确:" + AppInfo.appId);
        }
    }


    /**
     * 方法描述：获取apk的版本号 currentVersionCode
     */
    public static int getAppVersionCode(Context ctx) {
        // Returns 0 when the package lookup fails; loadDownloadAD treats 0 as unknown and shows no
        // dialog.
        int versionCode = 0;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    /**
     * 加载安装包升级
     */
    private void loadDownloadAD(AppUpdateInfo appUpdateInfo) {
        int currentVersionCode = getAppVersionCode(this);  //当前版本号
        int newVersionCode = appUpdateInfo.getVersionCode(); //当前查询出来的版本号即最新版本号
        Log.d(TAGAD, "新旧版本:" + currentVersionCode + ":" + newVersionCode);
        // Example: installed 12 and server 13 opens the dialog; 13 against 13, or an installed
        // version of 0, only logs that the app is current.
        if (currentVersionCode != 0 && newVersionCode > currentVersionCode) {
            try {
                String version_name = appUpdateInfo.getVersion_name();
                String remark = appUpdateInfo.getRemark();
                String url = appUpdateInfo.getUrl();
                String title = appUpdateInfo.getTitle();
                String size = appUpdateInfo.getSize();
                // The dialog receives the server's name, title, size, remark and URL; its close
                // callback does nothing here.
                XrDialogHelper.openDownloadDialog(AppActivity.this, version_name, title, size, remark, url, new DownloadTaskDialogFragment.BtnClickListener() {
                    @Override
                    public void close() {
                    }
                });
                // The banner is hidden after the dialog opens so it does not show above the
                // upgrade prompt.
                hideBanner();  //关闭广告
            } catch (java.lang.Exception e) {
                Log.e(TAGAD, e.getMessage());
            } catch (Throwable e) {
                Log.e(TAGAD, "openDownLoadTask failed:" + e.getMessage());
            }
        } else {
            Log.d(TAGAD, "当前已经是最新版本！");
        }
    }

    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // The phone-state answer is ignored; the storage step runs whether it was granted or
            // denied.
            case REQUEST_READ_PHONE_STATE:
                requestStorage();
                break;
            case WRITE_PERMISSION:
                // Empty results, as from an interrupted request, or a denial end the chain with no
                // upgrade check.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadUpgrade2();
                }
                break;
            default:
                break;
        }

    }


    //调用cocos2dx方法发送消息
    public static void callJsFunction(String code) {
        // Builds window.WeChatLoginCb("code") and evaluates it about 500 ms later. The Timer
        // thread hands evaluation to the GL thread through queueEvent, the same thread toCocos
        // uses.
        System.out.println("Enter the callJsFunction" + code);
        final String script = "window.WeChatLoginCb(\"" + code + "\")";
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("chenggong  ==  " + script);
                        Cocos2dxJavascriptJavaBridge.evalString(script);
                    }
                });
            }
        };
        new Timer().schedule(task, 500);
    }

    //微信登录
    public void weChatLogin() {
        // Registers the app id before each auth request; the request asks for the snsapi_userinfo
        // scope.
        api.registerApp(WX_APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }


    //分享  分享图片的
    public void wxShare(String imgPath) {
        //分享图片

        // 初始化一个 WXImageObject 对象，填写分享的图片路径
        Log.d(TAG, imgPath);
        // The launcher icon, not the shared picture, becomes the thumbnail; the picture itself
        // goes by file path through imagePath.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = imgPath;




        // 初始化 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;


        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        // The full-size icon is recycled once the 120x120 copy exists; Bitmap2Bytes then recycles
        // the copy.
        bitmap.recycle();
        msg.thumbData = Bitmap2Bytes(thumb);


        // 构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");                          // transaction 字段用于唯一标识一个请求



        req.message = msg;   // 上文构造的 WXMediaMessage
        req.scene = mTargetScene;
        req.userOpenId = openId;          // 可选参数，如果GetOpendId 可以用它获得 OpenId

        // 调用 api 接口发送数据到微信
        api.sendReq(req);


    }



    //分享链接的
    public void ShareWeb(String weburl) {
        // 初始化一个 WXWebpageObject 对象，填写分享的网页地址
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        // The URL comes from shareWebUrl, which the handler passes in for case 889.
        wxWebpageObject.webpageUrl = weburl;


        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        // The title and description are fixed texts; only the URL varies between calls.
        msg.title = "健康饭店";
        msg.description = "来健康饭店一起玩耍吧";



        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        bitmap.recycle();
        msg.thumbData = Bitmap2Bytes(thumb);


        // 构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction 字段用于唯一标识一个请求


        req.message = msg;   // 上文构造的 WXMediaMessage

        req.scene = mTargetScene;
        req.userOpenId = openId;          // 可选参数，如果GetOpendId 可以用它获得 OpenId

        // 调用 api 接口发送数据到微信
        api.sendReq(req);


    }

    //分享的
    public static void share(String path) {
        // Stores the path and then posts code 888, so the share runs on the main thread.
        sharePath = path;
        Message msg = new Message();
        msg.what = 888;
        handler.sendMessage(msg);
    }


    /**
     * Stores the URL and posts code 889.
     */
    public static void shareWeb(String path) {
        shareWebUrl = path;
        Message msg = new Message();
        msg.what = 889;
        handler.sendMessage(msg);
    }


    /**
     * Runs on the calling thread without going through the handler. A missing file returns
     * silently; width and height are only logged. A file that does not decode gives a null bitmap,
     * the scaling call then throws, and the catch prints it.
     */
    public static void share_img(String path, int width, int height) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            Log.d("zhiyu", "path:" + path);
            Log.d("zhiyu", "width:" + width);
            Log.d("zhiyu", "height:" + height);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            WXImageObject imgObj = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // The thumbnail is 150x150 here, against 120x120 in the other share methods, and is
            // encoded as PNG.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction2("img");
            req.message = msg;
            // Always a chat session, independent of mTargetScene.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses to PNG, where the quality argument has no effect, recycles the bitmap only when
     * needRecycle is true, and closes the stream, printing any close error.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same rule as buildTransaction, but static so that share_img can call it.
     */
    public static String buildTransaction2(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Login goes through the handler as code 999, so weChatLogin runs on the main thread.
     */
    public static void WeChatLogin() {
        Message msg = new Message();
        msg.what = 999;
        handler.sendMessage(msg);
    }

    //启动开屏画面

    public void jumpToSplashAppActivity() {
        // Starts SplashAppActivity on top of this activity.
        Intent intent = new Intent(this, SplashAppActivity.class);
        startActivity(intent);
    }

    //展示模板大图广告

    public void sanAd() {

        // Each call adds a new bottom container to the content view. It is not stored in
        // bannerView, so hideBanner does not affect it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT); //底部居中的广告容器
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        FrameLayout adContainer = new FrameLayout(this);
        addContentView(adContainer, params);

        ExpressAdListener expressAdListener = new ExpressAdListener() {
            @Override
            public void onLoadKSADListener(List<KsFeedAd> list) {

            }

            @Override
            public void onLoadGDTADListener(List<NativeExpressADView> list) {

            }

            @Override
            public void onLoadSIGMOBADListener(List<NativeADData> list) {

            }

            @Override
            public void onLoadADListener(List<TTNativeExpressAd> list) {

            }

            @Override
            public void onADClickListener() {
            }

            @Override
            public void onCloseListener() {
            }

            @Override
            public void onErrorListener(String errorCode) {
                Log.e(TAGAD, errorCode);
            }
        };

        // The ProcAdManager listener only logs errors; loaded ad lists and clicks are ignored.
        ProcAdManager.getInstance().loadExpressLargePicAdView(AppActivity.this, adContainer, expressAdListener, 1);

    }

    /**
     * 展示全屏视频
     */
    private void showFullVideo() {
        // Chooses GroMore or ProcAdManager from Constant.isShowGromore, read at each call.
        Log.d(TAGAD, "显示全屏视频Gromore：" + Constant.isShowGromore);
        if (Constant.isShowGromore) {
            gromoreFullVideo();
        } else {
            showFullVideo2();
        }
    }

    /**
     * Gromore全屏视频
     */
    private void gromoreFullVideo() {
        // A new ad object is built for every request and shown as soon as it loads; no ready flag
        // is kept as for rewarded video.
        mTTFullVideoAd = new GMFullVideoAd(AppActivity.this, Constant.AD_FULL_VIDEO);
        GMAdSlotFullVideo adSlotFullVideo = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())  // 可选，用于设置优量汇的个性化参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 可选，用于设置百青藤的个性化参数

                .setUserID(AppInfo.userId) //用户id
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();

        // The listener is set before loading, so the show callback can report the eCPM of this
        // object.
        mTTFullVideoAd.setFullVideoAdListener(gmFullVideoAdListener);
        mTTFullVideoAd.loadAd(adSlotFullVideo, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoAdLoad() {
                if (mTTFullVideoAd != null) {
                    mTTFullVideoAd.showFullAd((Activity) mcontext);    //展示全屏广告
                }

            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // A failed load only logs the error and the per-network load details.
                Log.e(TAGAD, "onFullVideoLoadFail....全屏加载失败！code=" + adError.code + ",msg=" + adError.message);
                if (mTTFullVideoAd != null) {
                    Log.e(TAGAD, "ad load infos: " + mTTFullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoCached() {
                Log.d(TAGAD, "onFullVideoCached....缓存成功！");
            }
        });
    }


    /**
     * 展示全屏视频
     */
    private void showFullVideo2() {
        ProcAdManager.getInstance().loadFullVideoView(AppActivity.this, fullVideoAdListener);
    }


    /**
     * 展示插屏广告
     */
    private void showInteractionView() {
        // The same Constant.isShowGromore switch as the other ad types.
        Log.d(TAGAD, "显示插屏Gromore：" + Constant.isShowGromore);
        if (Constant.isShowGromore) {
            gromoreInteractionView();
        } else {
            showInteractionView2();
        }
    }


    /**
     * Gromore插屏广告
     */
    public void gromoreInteractionView() {
        //初始化插屏广告对象
        mInterstitialAd = new GMInterstitialAd(AppActivity.this, Constant.AD_INTER);
        //设置广告状态监听
        mInterstitialAd.setAdInterstitialListener(interstitialListener);
        // The image size is 600x600 px and the volume 0.5; the ad is shown right after it loads.
        GMAdSlotInterstitial adSlotInterstitial = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 可选，用于设置百青藤的个性化参数
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())     // 可选，用于设置优量汇的个性化参数
                .setImageAdSize(600, 600)  //单位px
                .setVolume(0.5f)
                .build();
        mInterstitialAd.loadAd(adSlotInterstitial, new GMInterstitialAdLoadCallback() {

            @Override
            public void onInterstitialLoad() {
                //插屏广告加载完成后直接展示
                if (mInterstitialAd != null) {
                    mInterstitialAd.showAd((Activity) mcontext);
                }
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                //插屏广告加载失败的回调
                Log.d(TAGAD, "load interaction ad error : " + adError.code + ", " + adError.message);
                if (mInterstitialAd != null) {
                    Log.d(TAGAD, "ad load infos: " + mInterstitialAd.getAdLoadInfoList());
                }
            }


        });
    }


    public void showInteractionView2() {
        // The ProcAdManager path reports the show through interactionAdListener.
        ProcAdManager.getInstance().loadInteractionView(AppActivity.this, interactionAdListener);
    }


    /**
     * 展示横幅广告
     */
    public void showBanner() {
        // Reuses the shared container, clearing old views first, or creates it at the bottom of
        // the screen on first use.
        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView.setVisibility(View.VISIBLE);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT); //controls layout of banner
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

            bannerView = new FrameLayout(this);
            addContentView(bannerView, params);
        }

        // Requests a 650x200 banner from ProcAdManager; its listener only logs.
        ProcAdManager.getInstance().loadBannerView(AppActivity.this, bannerView, 650, 200, new BannerAdListener() {
            @Override
            public void onADClickListener() {
                Log.d(TAGAD, "onADClickListener");
            }

            @Override
            public void onCloseListener() {
                Log.d(TAGAD, "onCloseListener");
            }

            @Override
            public void onErrorListener(String errorCode) {
                Log.e(TAGAD, "onErrorListener");
            }

            @Override
            public void onShowBanner(float width, float height) {
                Log.d(TAGAD, "onShowBanner");
            }
        });

    }

    /**
     * 展示广点通横幅广告
     */
    public void showGDTBanner() {
        // Same GroMore switch; code 31 uses the GDT slot.
        Log.d(TAGAD, "显示bannerGromore：" + Constant.isShowGromore);
        if (Constant.isShowGromore) {
            gromoreGDTBanner();
        } else {
            showGDTBanner2();
        }
    }


    /**
     * Gromore广点通横幅广告
     */
    public void gromoreGDTBanner() {
        // Same container setup as showBanner, so whichever banner call comes first creates the
        // container.
        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView.setVisibility(View.VISIBLE);

        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT); //controls layout of banner
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

            bannerView = new FrameLayout(this);

            addContentView(bannerView, params);
        }

        //初始化Banner广告对象
        mTTBannerViewAd = new GMBannerAd(AppActivity.this, Constant.AD_GDT_BANNER);
        //设置广告状态监听
        mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);
        // The image size is 650x90 here, against 650x200 for the CSJ slot; the refresh time is 30.
        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(650, 90)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true) //模板banner可调用此方法设置是否展示默认的关闭按钮
                .build();
        mTTBannerViewAd.loadAd(adSlotBanner, new GMBannerAdLoadCallback() {

            @Override
            public void onAdLoaded() {
                if (mTTBannerViewAd != null) {
                    // The container was cleared before loading, so after a load it holds just this
                    // banner view; a null view leaves it empty.
                    View adView = mTTBannerViewAd.getBannerView();
                    if (adView != null) {
                        //展示广告
                        bannerView.addView(adView);
                    }

                    Log.d(TAGAD, "BANNER addView");
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                //Banner广告加载失败回调
                Log.d(TAGAD, "load banner ad error : " + adError.code + ", " + adError.message);
                if (mTTBannerViewAd != null) {
                    // Logs the per-network load details after a failure.
                    Log.d(TAGAD, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
            }


        });
    }

    /**
     * 展示广点通横幅广告
     */
    public void showGDTBanner2() {
        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView.setVisibility(View.VISIBLE);

        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT); //controls layout of banner
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

            bannerView = new FrameLayout(this);

            addContentView(bannerView, params);
        }

        // ProcAdManager's GDT banner loader; unlike showBanner, each show is counted through
        // addEvent.
        ProcAdManager.getInstance().loadGDTBannerView(AppActivity.this, bannerView, 650, 200, new BannerAdListener() {
            @Override
            public void onADClickListener() {
                Log.d(TAGAD, "onADClickListener");
            }

            @Override
            public void onCloseListener() {
                Log.d(TAGAD, "onCloseListener");
            }

            @Override
            public void onErrorListener(String errorCode) {
                Log.e(TAGAD, "onErrorListener");
            }

            @Override
            public void onShowBanner(float width, float height) {
                ReportUtil.getInstance().addEvent("AD", "Banner");

                Log.d(TAGAD, "onShowBanner");
            }
        });
    }

    /**
     * 展示穿山甲Banner
     */
    public void showCSJBanner2() {
        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView.setVisibility(View.VISIBLE);

        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT); //controls layout of banner
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

            bannerView = new FrameLayout(this);

            addContentView(bannerView, params);
        }


        // ProcAdManager's CSJ banner loader; a show is counted through addEvent, as on the GDT
        // path.
        ProcAdManager.getInstance().loadCSJBannerView(AppActivity.this, bannerView, 650, 200, new BannerAdListener() {
            @Override
            public void onADClickListener() {
                Log.d(TAGAD, "onADClickListener");
            }

            @Override
            public void onCloseListener() {
                Log.d(TAGAD, "onCloseListener");
            }

            @Override
            public void onErrorListener(String errorCode) {
                Log.e(TAGAD, "onErrorListener");
            }

            @Override
            public void onShowBanner(float width, float height) {
                ReportUtil.getInstance().addEvent("AD", "Banner");

                Log.d(TAGAD, "onShowBanner");
            }
        });
    }


    /**
     * 穿山甲横幅广告
     */
    private void showCSJBanner() {
        // Code 32 takes this switch between the GroMore CSJ slot and ProcAdManager.
        Log.d(TAGAD, "显示bannerGromore：" + Constant.isShowGromore);
        if (Constant.isShowGromore) {
            gromoreCSJBanner();
        } else {
            showCSJBanner2();
        }
    }

    /**
     * Gromore穿山甲横幅广告
     */
    private void gromoreCSJBanner() {
        // The same container handling as the other banner paths.
        if (bannerView != null) {
            bannerView.removeAllViews();
            bannerView.setVisibility(View.VISIBLE);

        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT); //controls layout of banner
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

            bannerView = new FrameLayout(this);

            addContentView(bannerView, params);
        }

        //初始化Banner广告对象
        mTTBannerViewAd = new GMBannerAd(AppActivity.this, Constant.AD_CSJ_BANNER);
        //设置广告状态监听
        mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);
        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(650, 200)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true) //模板banner可调用此方法设置是否展示默认的关闭按钮
                .build();
        mTTBannerViewAd.loadAd(adSlotBanner, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                //Banner广告加载失败回调
                Log.d(TAGAD, "load banner ad error : " + adError.code + ", " + adError.message);
                if (mTTBannerViewAd != null) {
                    Log.d(TAGAD, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onAdLoaded() {
                if (mTTBannerViewAd != null) {
                    View adView = mTTBannerViewAd.getBannerView();
                    if (adView != null) {
                        //展示广告
                        bannerView.addView(adView);
                    }

                    Log.d(TAGAD, "BANNER addView");
                }
            }

        });
    }


    /**
     * 隐藏横幅广告
     */
    public void hideBanner() {
        // Only hides the container; its views and banner objects stay until the next show call
        // clears and reloads them.
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }


    /**
     * 获取ecpm网络接口
     */
    public static void getEcpm(String callBackName) {
        // The name is stored before posting, so case 39 reads it on the main thread.
        ecpmCallBackName = callBackName;
        Message msg = new Message();
        msg.what = 39;
        handler.sendMessage(msg);
    }


    /**
     * 播放视频广告
     */
    public static void onCocosPlayVideoAd(String callBackName) {
        // Stores the callback name before posting code 1; both ad paths later call this name.
        videoCallBackName = callBackName;
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * 加载开屏广告
     */
    public static void splashView() {
        // Posts code 2, which starts SplashAppActivity.
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    /**
     * 显示横幅广告
     */
    public static void bannerShow() {
        // Posts code 3, the ProcAdManager banner.
        Message msg = new Message();
        msg.what = 3;
        handler.sendMessage(msg);
    }


    /**
     * 显示广点通横幅广告
     */
    public static void bannerGDTShow() {
        // Posts code 31, the GDT banner slot.
        Message msg = new Message();
        msg.what = 31;
        handler.sendMessage(msg);
    }

    /**
     * 显示穿山甲横幅广告
     */
    public static void bannerCSJShow() {
        // Posts code 32, the CSJ banner slot.
        Message msg = new Message();
        msg.what = 32;
        handler.sendMessage(msg);
    }

    /**
     * 隐藏
     */
    public static void bannerHide() {
        // Posts code 4, which hides the shared container.
        Message msg = new Message();
        msg.what = 4;
        handler.sendMessage(msg);
    }

    /**
     * 插屏
     */
    public static void interactionView() {
        // Posts code 5, which shows an interstitial.
        Message msg = new Message();
        msg.what = 5;
        handler.sendMessage(msg);
    }


    /**
     * 加载全屏视频
     */
    public static void playFullVideoAd() {
        // Posts code 15, which shows a full-screen video.
        Message msg = new Message();
        msg.what = 15;
        handler.sendMessage(msg);
    }

    /**
     * 首次打开
     */
    public static void firstOpenVideo() {
        Message msg = new Message();
        msg.what = 19;
        handler.sendMessage(msg);
    }


    /**
     * 完成新手引导
     */
    public static void finishNewGuide() {
        // Posts code 23, which calls AdReportUtil.reportGrowth_dispatcher.
        Message msg = new Message();
        msg.what = 23;
        handler.sendMessage(msg);
    }


    /**
     * 请求权限
     */
    public static void requestPer() {
        // Posts code 22, which starts the permission chain leading to the upgrade check.
        Message msg = new Message();
        msg.what = 22;
        handler.sendMessage(msg);
    }


    /**
     * 回调
     */
    public static void reportEvent(String eventInfo) {
        // The event text goes in msg.obj and is parsed later by addUserEvent.
        Message msg = new Message();
        msg.what = 18;
        msg.obj = eventInfo;
        handler.sendMessage(msg);
    }

    /**
     * 显示模板大图广告
     */
    public static void san() {
        // Posts code 6, which adds a large-image ad container.
        Message msg = new Message();
        msg.what = 6;
        handler.sendMessage(msg);
    }


    public static void da() {
        Message msg = new Message();
        msg.what = 7;
        handler.sendMessage(msg);
    }

    public static void zuotu() {
        Message msg = new Message();
        msg.what = 8;
        handler.sendMessage(msg);
    }


    public static void youtu() {
        Message msg = new Message();
        msg.what = 9;
        handler.sendMessage(msg);
    }


    public static void video() {
        Message msg = new Message();
        msg.what = 10;
        handler.sendMessage(msg);
    }


    /**
     * 获取本地基本信息
     */
    public static void onLocalInfo(String callBackName) {
        // Stores the callback name, then posts code 33.
        baseCallBackName = callBackName;
        Message msg = new Message();
        msg.what = 33;
        handler.sendMessage(msg);
    }

    /**
     * 添加用户事件
     */
    public void addUserEvent(String userEvent) {
        // Expects "key:value", using only the first two pieces. A "uuid" key sets AppInfo.userId
        // for later ad slots; any other key fires two MobclickAgent events, e.g. "level:3" fires
        // event "level" with label "3", then event "3".
        if (userEvent != null) {
            String[] info = userEvent.split(":");
            if ("uuid".equals(info[0])) {
                AppInfo.userId = info[1];
            } else {
                MobclickAgent.onEvent(this, info[0], info[1]);
                MobclickAgent.onEvent(this, info[1]);
            }

        }
    }

    /**
     * 完成新手引导
     */
    public void finishNewGuideInfo() {
        // Runs on the handler for code 23.
        AdReportUtil.reportGrowth_dispatcher();
    }

    /**
     * 播放视频广告
     */
    public void playVideoAd() {
        // The spinner is shown first, and every ad outcome callback closes it again.
        loading();
        Log.d(TAGAD, "显示video Gromore：" + Constant.isShowGromore);
        if (Constant.isShowGromore) {
            openGromoreVideo();
        } else {
            loadVideoAd();
        }
    }


    private void loading() {

        try {
            // Back cannot cancel the dialog, but a touch outside it can, through
            // setCanceledOnTouchOutside.
            dialog = new LoadingDialog
                    .Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } catch (Exception e) {
            // A failure to build the dialog is logged, and the ad request still goes ahead.
            Log.e(TAG, "loading" + e.getMessage());
        }
    }


    /**
     * 获取本地数据
     */
    public void getLocalInfo() {

        String ip;
        // A non-empty cached AdReportUtil.ip is used first; otherwise NetworkUtils looks up the
        // device's current IPv4 address.
        if (AdReportUtil.ip != null && !AdReportUtil.ip.equals("")) {
            ip = AdReportUtil.ip;
        } else {
            //动态IP
            ip = NetworkUtils.getIPAddress(true);
        }

        String versionName = AppUtils.getAppVersionName();
        // 获取渠道号(预读包)
        channel = HumeSDK.getChannel(getApplicationContext());

        // Same "C1" fallback as onCreate; the new value also replaces channel for later reports.
        if (channel == null || channel.equals("")) {
            channel = "C1";
        }

        Log.d(TAGAD, "分包：+++++++++++==:" + channel);
        // Sends eleven single-quoted arguments in this order: androidId, ip, imei, mac, brand, OS
        // version, oaid, channel, versionName, reportAppId and ad_id. The JavaScript function
        // receives them by position, and a value containing a single quote would end its literal
        // early.
        toCocos(baseCallBackName + "('" + AdReportUtil.androidId + "','" + ip + "','" + AdReportUtil.imei + "','" + AdReportUtil.mac +
                "','" + AdReportUtil.device_brand + "','" + AdReportUtil.os_version + "','" + AdReportUtil.oaid +
                "','" + channel + "','" + versionName
                + "','" + reportAppId + "','" + AdReportUtil.ad_id

                + "');");
    }

    public static AppActivity getApp() {
        if (app == null) {
            app = new AppActivity();
        }
        return app;
    }

    /**
     * Posts code 666, which passes the static code to window.WeChatLogin2.
     */
    public static void getCode() {
        Message msg = new Message();
        msg.what = 666;
        handler.sendMessage(msg);
    }


    public static void setOpenId(String _code) {
    }

    /**
     * Every JavaScript callback in the class goes through here; runOnGLThread queues evalString,
     * so callers on the main thread or SDK threads never evaluate scripts directly.
     */
    public void toCocos(final String msg) {


        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(msg);
            }
        });
    }


    /**
     * Needs app to be set; the clipboard write is posted to the UI thread with the fixed label
     * "Label".
     */
    public static void copy(final String text) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", text));

            }
        });
    }


    /**
     * Posted to the UI thread so JavaScript-bridge threads can call it; uses app as the context.
     */
    public static void showToast(final String info) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, info, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {


        // Back key events, down and up, return true without reaching super, so the activity's
        // onBackPressed, and SDKWrapper's through it, is not triggered by the back key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {

                // Counted on release only, so holding the key counts as one press.
                backCnt++;
                // A second release within 1000 ms ends the process with System.exit. Otherwise a
                // Timer resets the count after 1000 ms; each first press starts its own Timer, which
                // ends its thread once it has run.
                if (backCnt > 1) {
                    System.exit(0);
                } else {
                    showToast("再按一下将退出游戏");
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer thread and resets the count through app;
                            // cancelling ends that Timer's thread.
                            app.backCnt = 0;
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 1000);
                }
            }

            return true;
        }


        return super.dispatchKeyEvent(event);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The EGL config asks for RGB 565 color, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper gets the same view and activity that Cocos renders into.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lifecycle events here and below are passed to SDKWrapper as well; in most of them
        // the super call comes first.
        SDKWrapper.getInstance().onResume();
        //友盟与统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟与统计
        MobclickAgent.onPause(this);
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        // Mirrors onCreate: only the task-root instance initialized SDKWrapper, so only it tears
        // it down.
        super.onDestroy();

        // 不是任务栈根时未初始化SDK，无需释放
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // Reached only when something calls onBackPressed directly, since dispatchKeyEvent
        // consumes the back key.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // In this method and the three after it, SDKWrapper is told before the super call, the
        // reverse of the other lifecycle methods.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
