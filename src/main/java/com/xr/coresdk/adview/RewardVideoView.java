/*
 * Loads and immediately shows one rewarded video ad from one of several ad libraries, picked per
 * call by an AdMobChannel value, with an optional second channel tried once if the first request
 * fails. The constructor stores one placement id per channel and creates the TTAdNative loader
 * only when the CSJ id is non-empty. The chained setters hold the reward name, amount, user id and
 * orientation, which only the CSJ request reads. loadRewardVideo makes the first request and, on a
 * load failure with a second channel given, hands off to loadRewardVideo2, which repeats the same
 * channel logic but reports failures straight to the caller. The branches forward show, click,
 * completion and error events to one RewardVideoAdListener and log tagged events through
 * ReportUtil, so setRewardVideoListener must be called before any load.
 */
package com.xr.coresdk.adview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.xr.coresdk.config.AdMobChannel;
import com.xr.coresdk.config.Orientation;
import com.xr.coresdk.listener.RewardVideoAdListener;
import com.xr.coresdk.report.ReportUtil;
import com.xr.coresdk.util.TTAdManagerHolder;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class RewardVideoView {
    private static final String TAG = "RewardVideoView";
    /**
     * Passed as given to the ad constructors and cast to Activity wherever an ad is shown or a
     * SIGMOB ad is built, so a caller requesting those channels must supply an Activity or get a
     * ClassCastException.
     */
    private Context context;

    /**
     * Created once in the constructor, and only when csjPosId is non-empty; it stays null
     * otherwise or when creation fails, which both CSJ branches check before requesting.
     */
    private TTAdNative adNative;
    /**
     * Rebuilt on every CSJ request from the current setter values, so a setter called between
     * loads affects the next request.
     */
    private AdSlot adSlot;
    /**
     * Shared by both load methods: set in onRewardVideoAdLoad and read in the separate
     * onRewardVideoCached callback, which shows it.
     */
    private TTRewardVideoAd mTTAd;
    //激励视频广告回调监听
    private RewardVideoAdListener mRewardVideoAdListener;

    /**
     * Kept in a field because its own onVideoCached callback calls showAD on it; replaced on each
     * request in the default branch.
     */
    private RewardVideoAD gdtRewardVideoAD;

    private RewardVideoAd bdRewardVideoAd;

    /**
     * Replaced on each SIGMOB request; the load-success callback reads this field to check
     * readiness and show.
     */
    private WindRewardedVideoAd windRewardedVideoAd;

    /**
     * Holds the first ad from the latest KS load result, which gets an interaction listener and is
     * shown at once.
     */
    private KsRewardVideoAd mRewardVideoAd;

    /**
     * Placement id for the default branch, which serves every channel value the four explicit
     * tests do not match.
     */
    private String postId;
    /**
     * Only a non-null, non-empty value makes the constructor create adNative.
     */
    private String csjPosId;
    private String bdPostId;
    private String sigmobpostId;
    /**
     * Parsed with Long.parseLong in both KS branches, so it must be a decimal long string when KS
     * is requested.
     */
    private String ksPosId;

    /**
     * Stores every id unchecked; ids for channels that are never requested may be null, and only
     * csjPosId influences construction.
     */
    public RewardVideoView(Context context, String postId, String csjPosId, String bdPostId, String sigmobpostId,String ksPosId) {
        Log.d(TAG, "RewardVideoView init:postId:" + postId + ":csjPosId:" + csjPosId + ":bdPostId:" + bdPostId + ":sigmobpostId:" + sigmobpostId + ":ksPosId:" + ksPosId);
        this.postId = postId;
        this.csjPosId = csjPosId;
        this.bdPostId = bdPostId;
        this.sigmobpostId = sigmobpostId;
        this.ksPosId = ksPosId;
        this.context = context;
        //创建直接拉取广告的AdNativeLoader对象
        if (null != csjPosId && !"".equals(csjPosId)) {
            try {
                // An Exception thrown here is logged with its message and leaves adNative null.
                adNative = TTAdManagerHolder.get().createAdNative(context);
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            } catch (Throwable throwable) {
                Log.e(TAG, "CSJ arr not import");
            }
        }
    }

    /**
     * Request options read only by the CSJ AdSlot builder; when a setter is never called, the
     * value stays at the Java default, null for strings and 0 for ints.
     */
    private String userId;
    private String rewardName;
    private int rewardCount;
    private int orientation;

    /**
     * Keeps only the int taken from the Orientation value and returns this so setters chain; a
     * null argument throws NullPointerException.
     */
    public RewardVideoView setOrientation(Orientation orientation) {
        this.orientation = orientation.getOrientation();
        return this;
    }

    public RewardVideoView setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RewardVideoView setRewardName(String rewardName) {
        this.rewardName = rewardName;
        return this;
    }

    public RewardVideoView setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    //设置回调
    public void setRewardVideoListener(RewardVideoAdListener adListener) {
        // Must be set before loading: the branches call this listener without a null check, so an
        // unset listener throws NullPointerException at the first event that reaches it, including
        // a CSJ request with a null loader.
        this.mRewardVideoAdListener = adListener;
    }


    /**
     * Starts the first-tier request for adMobChannel and returns at once; outcomes arrive later
     * through library callbacks. When the request fails and adMobChannel2 is non-null, the failure
     * handler calls loadRewardVideo2 with it and the caller sees no error from this attempt; with
     * adMobChannel2 null the error goes to onLoadErrorListener. Any value other than CSJ, BD,
     * SIGMOB or KS, null included, selects the final RewardVideoAD branch without touching
     * getCHANNEL, so null does not throw here.
     */
    public void loadRewardVideo(String adcode, AdMobChannel adMobChannel, AdMobChannel adMobChannel2) {
        // Logs the raw adcode as the request event; exposures and clicks below append suffixes, so
        // adcode home yields home_Exposure and home_Clicked.
        ReportUtil.getInstance().addEvent("AD", adcode);
        Log.d(TAG, "begin load RewardVideoView");
        if (adMobChannel == AdMobChannel.CSJ) {
            Log.d(TAG, "loadRewardVideo: " + adMobChannel.getCHANNEL() + ":csjcode:" + csjPosId);
            // With no setter called, the slot carries a null reward name, amount 0, a null user id
            // and orientation 0.
            adSlot = new AdSlot.Builder()
                    .setCodeId(csjPosId)
                    .setSupportDeepLink(true)//拉起深度链接
                    .setAdCount(1)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(500, 500)
                    .setRewardName(rewardName)
                    .setRewardAmount(rewardCount)
                    .setUserID(this.userId)
                    .setOrientation(this.orientation)
                    .setMediaExtra("media_extra")
                    .build();
            // A null loader is handled like a load error: the second channel is tried if given,
            // otherwise the listener gets a fixed message; the return keeps the call below from
            // dereferencing null.
            if (adNative == null) {
                if (null != adMobChannel2) {
                    loadRewardVideo2(adcode, adMobChannel2);
                } else {
                    mRewardVideoAdListener.onLoadErrorListener("CSJ ad native is null");
                }
                return;
            }
            adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // With a second channel present the first error is neither logged nor passed
                    // on; only the second attempt's outcome reaches the listener.
                    if (null != adMobChannel2) {
                        loadRewardVideo2(adcode, adMobChannel2);
                    } else {
                        Log.e(TAG, "Callback --> onError: " + i + ", " + s);
                        mRewardVideoAdListener.onLoadErrorListener(s);
                    }
                }

                // The overload carrying an ad is left empty; showing happens in the no-argument
                // overload below, using the ad stored in mTTAd.
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

                }

                @Override
                public void onRewardVideoCached() {
                    Log.d(TAG, "Callback --> onRewardVideoCached");
                    // Shows only after onRewardVideoAdLoad has stored an ad; if caching were
                    // reported with mTTAd still null, nothing is shown and the listener hears
                    // nothing.
                    if (null == mTTAd) {
                        Log.e(TAG, "请求穿山甲广告失败");
                        return;
                    }
                    mTTAd.showRewardVideoAd((Activity) context);

                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    Log.d(TAG, "Callback --> onRewardVideoAdLoad");
                    // Stored in the shared field because the cached callback that shows it
                    // receives no ad argument.
                    mTTAd = ttRewardVideoAd;
                    mTTAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        // Per-ad flag, false until onRewardVerify reports true; each loaded ad
                        // gets a new listener and so a fresh false flag.
                        private boolean rewardVerified;

                        @Override
                        public void onAdShow() {
                            ReportUtil.getInstance().addEvent("AD", adcode + "_Exposure");
                            Log.d(TAG, "Callback --> rewardVideoAd show");
                            mRewardVideoAdListener.onShowVideoListener();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            ReportUtil.getInstance().addEvent("AD", adcode + "_Clicked");
                            Log.d(TAG, "Callback --> rewardVideoAd bar click");
                            mRewardVideoAdListener.onADClickListener();
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> rewardVideoAd close:begin send reward");
                            // Completion, which the caller treats as the reward, is reported on
                            // close only after a true verification; an unverified close makes no
                            // listener call.
                            if (rewardVerified) {
                                mRewardVideoAdListener.onCompleteVideoListener();
                            }

                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> rewardVideoAd complete");
                        }

                        @Override
                        public void onVideoError() {
                            Log.e(TAG, "Callback --> rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                            Log.d(TAG, "Callback --> onRewardVerify");
                            // Keeps the latest verdict, so a later false overwrites an earlier
                            // true.
                            rewardVerified = rewardVerify;
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                        }
                    });

                }
            });
        } else if (adMobChannel == AdMobChannel.BD) {
            Log.d(TAG, "loadRewardVideo: " + adMobChannel.getCHANNEL() + ":bdcode:" + bdPostId);
            // Builds the ad for bdPostId; its callbacks report exposure, close and play
            // completion, and a failure follows the same fallback rule as the CSJ branch.
            bdRewardVideoAd = new RewardVideoAd(context, bdPostId, new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    ReportUtil.getInstance().addEvent("AD", adcode + "_Exposure");
                    mRewardVideoAdListener.onShowVideoListener();
                }

                // A click here is only logged and reported; unlike the other branches,
                // onADClickListener is not called.
                @Override
                public void onAdClick() {
                    Log.d(TAG, "onAdClick: ");
                    ReportUtil.getInstance().addEvent("AD", adcode + "_Clicked");
                }

                // Completion is reported on every close, whatever playScale is, with no
                // verification gate as in the CSJ branch.
                @Override
                public void onAdClose(float playScale) {
                    Log.d(TAG, "onAdClose:begin send reward");
                    mRewardVideoAdListener.onCompleteVideoListener();
                }

                @Override
                public void onAdFailed(String s) {
                    if (null != adMobChannel2) {
                        loadRewardVideo2(adcode, adMobChannel2);
                    } else {
                        mRewardVideoAdListener.onLoadErrorListener(s);
                        Log.e(TAG, "onAdFailed:============ " + s);
                    }
                }

                @Override
                public void onAdLoaded() {

                }


                // Play completion also calls onCompleteVideoListener, independently of the close
                // callback.
                @Override
                public void playCompletion() {
                    Log.d(TAG, "playCompletion:begin send reward");
                    mRewardVideoAdListener.onCompleteVideoListener();
                }

                @Override
                public void onVideoDownloadSuccess() {

                }

                @Override
                public void onVideoDownloadFailed() {

                }

                @Override
                public void onAdSkip(float arg0) {
                }

                @Override
                public void onRewardVerify(boolean arg0) {

                }
            });
            // Starts the request; every result comes through the listener passed to the
            // constructor above.
            bdRewardVideoAd.load();
        } else if (adMobChannel == AdMobChannel.SIGMOB) {
            Log.d(TAG, "loadRewardVideo: " + adMobChannel.getCHANNEL() + ":sigmob code:" + sigmobpostId);
            WindRewardAdRequest rewardedVideoAdRequest = new WindRewardAdRequest(sigmobpostId, new Date().toString(), null);
            // Building the ad casts context to Activity immediately, so a non-Activity context
            // fails before any SIGMOB load is made.
            windRewardedVideoAd = new WindRewardedVideoAd((Activity) context, rewardedVideoAdRequest);
            windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
                @Override
                public void onVideoAdLoadSuccess(String placementId) {
                    try {
                        // Shows only when the ad reports ready; a load success with isReady false
                        // ends here with no listener call.
                        if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
                            windRewardedVideoAd.show((Activity) context, null);
                        }
                    } catch (IllegalArgumentException ex) {
                        // An IllegalArgumentException from show is printed and swallowed, so the
                        // listener gets neither a show nor an error event.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onVideoAdPreLoadSuccess(String placementId) {

                }

                @Override
                public void onVideoAdPreLoadFail(String placementId) {

                }

                @Override
                public void onVideoAdPlayStart(String placementId) {
                    Log.d(TAG, "onVideoAdPlayStart: ");
                    ReportUtil.getInstance().addEvent("AD", adcode + "_Exposure");
                    mRewardVideoAdListener.onShowVideoListener();
                }

                @Override
                public void onVideoAdPlayEnd(String placementId) {
                    Log.d(TAG, "onVideoAdPlayEnd: " + placementId);
                }

                @Override
                public void onVideoAdClicked(String placementId) {
                    ReportUtil.getInstance().addEvent("AD", adcode + "_Clicked");
                    Log.d(TAG, "Callback --> onVideoAdClicked");
                    mRewardVideoAdListener.onADClickListener();
                }

                // Completion is reported on every close; the WindRewardInfo argument is not
                // inspected.
                @Override
                public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                    Log.d(TAG, "onVideoAdClosed:begin send reward");
                    mRewardVideoAdListener.onCompleteVideoListener();
                }

                @Override
                public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
                    if (null != adMobChannel2) {
                        loadRewardVideo2(adcode, adMobChannel2);
                    } else {
                        Log.e(TAG, "onError:============ " + windAdError.getErrorCode() + windAdError.getMessage());
                        // Code and message are joined with no separator, so code 5 with message
                        // fail reaches the listener as 5fail.
                        mRewardVideoAdListener.onLoadErrorListener(windAdError.getErrorCode() + windAdError.getMessage());
                    }
                }

                // Play errors after a successful load are ignored: no fallback and no listener
                // call.
                @Override
                public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
                }
            });
            windRewardedVideoAd.loadAd();

        } else if (adMobChannel == AdMobChannel.KS) {
            Log.d(TAG, "loadRewardVideo: " + adMobChannel.getCHANNEL() + ":KS code:" + ksPosId);
            // A null or non-numeric ksPosId makes parseLong throw NumberFormatException out of
            // this method, before any callback, so the second channel is not tried.
            long posId=Long.parseLong(ksPosId);
            KsScene scene = new KsScene.Builder(posId)
                    .build();
            // The request goes through the library's global load manager, not through an object
            // held by this class.
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // Unlike the other branches, the KS error is logged before the fallback
                    // decision.
                    Log.e(TAG, "onError:============ " + i + s);
                    if (null != adMobChannel2) {
                        loadRewardVideo2(adcode, adMobChannel2);
                    } else {
                        // Code and message are joined by a colon, so code 3 with message empty
                        // arrives as 3:empty.
                        mRewardVideoAdListener.onLoadErrorListener(i + ":" + s);
                    }
                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                    // A null or empty list ends the load silently: nothing is shown and the
                    // listener receives nothing.
                    if (null != list && list.size() > 0) {
                        // Only the first ad is used; any further ads in the list are dropped.
                        mRewardVideoAd = list.get(0);
                        //设置激励广告的视频播放页的交互监听器
                        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                            // Dismissal of the play page counts as completion whether or not
                            // onRewardVerify fired, since that callback is empty.
                            @Override
                            public void onPageDismiss() {
                                Log.d(TAG, "onPageDismiss:begin send reward");
                                mRewardVideoAdListener.onCompleteVideoListener();
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Log.d(TAG, "onVideoPlayEnd: ");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {

                            }

                            @Override
                            public void onVideoPlayStart() {
                                Log.d(TAG, "onVideoPlayStart: ");
                                ReportUtil.getInstance().addEvent("AD", adcode + "_Exposure");
                                mRewardVideoAdListener.onShowVideoListener();
                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {

                            }

                            @Override
                            public void onRewardVerify() {

                            }

                            @Override
                            public void onRewardStepVerify(int i, int i1) {

                            }

                            @Override
                            public void onAdClicked() {
                                Log.d(TAG, "onAdClicked: ");
                                ReportUtil.getInstance().addEvent("AD", adcode + "_Clicked");
                                mRewardVideoAdListener.onADClickListener();
                            }

                        });
                        // Shown right after its listener is attached, with null options, so
                        // play-start and dismissal events are already wired when they fire.
                        mRewardVideoAd.showRewardVideoAd((Activity) context, null);
                    }
                }
            });

        } else {
            // Default branch using postId, taken for any channel value not matched above.
            Log.d(TAG, "loadRewardVideo:gdtcode:" + postId);
            gdtRewardVideoAD = new RewardVideoAD(context, postId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    //广告成功加载成功的回调
                    Log.d(TAG, "onAdLoaded: ");

                }

                // Reads the field rather than a local because this listener is created inside the
                // very constructor call that produces the ad.
                @Override
                public void onVideoCached() {
                    gdtRewardVideoAD.showAD((Activity) context);
                }

                @Override
                public void onADShow() {
                    Log.d(TAG, "onADShow: ");
                    ReportUtil.getInstance().addEvent("AD", adcode + "_Exposure");
                    mRewardVideoAdListener.onShowVideoListener();
                }

                @Override
                public void onADExpose() {
                    Log.d(TAG, "onADExpose: ");
                }

                // Only logged; the reward is signalled to the caller through onADClose instead.
                @Override
                public void onReward(Map<String, Object> map) {
                    Log.d(TAG, "onReward: ");
                }

                @Override
                public void onADClick() {
                    ReportUtil.getInstance().addEvent("AD", adcode + "_Clicked");
                    Log.d(TAG, "Callback --> onADClick click");
                    mRewardVideoAdListener.onADClickListener();
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "onVideoComplete: ");
                }

                // Completion is reported on every close, independent of onReward and
                // onVideoComplete.
                @Override
                public void onADClose() {
                    Log.d(TAG, "onADClose:begin send reward");
                    mRewardVideoAdListener.onCompleteVideoListener();
                }

                @Override
                public void onError(AdError adError) {
                    if (null != adMobChannel2) {
                        loadRewardVideo2(adcode, adMobChannel2);
                    } else {
                        Log.e(TAG, "onError:============ " + adError.getErrorMsg());
                        // Code and message are joined by a colon before reaching the listener.
                        mRewardVideoAdListener.onLoadErrorListener(adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }
                }

            });
            // Starts the load; caching then triggers the show in onVideoCached.
            gdtRewardVideoAD.loadAD();
        }

    }

    /**
     * Second-tier request, called from the first tier's failure paths or directly. It mirrors
     * loadRewardVideo channel for channel but has no further fallback: every load failure,
     * including a null CSJ loader, goes straight to onLoadErrorListener. Its events carry a _D2
     * infix, so adcode home logs home_D2, then home_D2_Exposure and home_D2_Clicked, keeping
     * fallback traffic apart from the first tier.
     */
    public void loadRewardVideo2(String adcode, AdMobChannel adMobChannel) {
        // Logged before the channel is examined, so a fallback attempt is counted even if it fails
        // immediately.
        ReportUtil.getInstance().addEvent("AD", adcode + "_D2");
        Log.d(TAG, "loadRewardVideo: second request");
        if (adMobChannel == AdMobChannel.CSJ) {
            Log.d(TAG, "loadRewardVideo: " + adMobChannel.getCHANNEL() + ":csjcode:" + csjPosId);
            // Uses the same setter values as the first tier, so a CSJ fallback requests the same
            // reward settings.
            adSlot = new AdSlot.Builder()
                    .setCodeId(csjPosId)
                    .setSupportDeepLink(true)//拉起深度链接
                    .setAdCount(1)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(500, 500)
                    .setRewardName(rewardName)
                    .setRewardAmount(rewardCount)
                    .setUserID(this.userId)
                    .setOrientation(this.orientation)
                    .setMediaExtra("media_extra")
                    .build();
            // With no loader and no further channel to try, this error is final.
            if (adNative == null) {
                mRewardVideoAdListener.onLoadErrorListener("CSJ ad native is null");
                return;
            }
            adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    Log.e(TAG, "Callback --> onError: " + i + ", " + s);
                    // The error ends the chain; only the message, not the code, is passed on.
                    mRewardVideoAdListener.onLoadErrorListener(s);
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

                }

                @Override
                public void onRewardVideoCached() {
                    Log.d(TAG, "Callback --> onRewardVideoCached");
                    // As in the first tier, a cache event before any ad is stored shows nothing
                    // and reports nothing.
                    if (null == mTTAd) {
                        Log.e(TAG, "请求穿山甲广告失败");
                        return;
                    }
                    mTTAd.showRewardVideoAd((Activity) context);

                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    Log.d(TAG, "Callback --> onRewardVideoAdLoad");
                    // Overwrites the shared field, so it now holds the second-tier ad for the
                    // cached callback.
                    mTTAd = ttRewardVideoAd;
                    mTTAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        // Fresh per-ad flag, gating completion on close exactly as in the first
                        // tier.
                        private boolean rewardVerified;

                        @Override
                        public void onAdShow() {
                            ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Exposure");
                            Log.d(TAG, "Callback --> rewardVideoAd show");
                            mRewardVideoAdListener.onShowVideoListener();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Clicked");
                            Log.d(TAG, "Callback --> rewardVideoAd bar click");
                            mRewardVideoAdListener.onADClickListener();
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> rewardVideoAd close:begin send reward");
                            // No completion is reported unless the reward was verified before the
                            // close.
                            if (rewardVerified) {
                                mRewardVideoAdListener.onCompleteVideoListener();
                            }

                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> rewardVideoAd complete");
                        }

                        @Override
                        public void onVideoError() {
                            Log.e(TAG, "Callback --> rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                            Log.d(TAG, "Callback --> onRewardVerify");
                            rewardVerified = rewardVerify;
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                        }
                    });

                }
            });
        } else if (adMobChannel == AdMobChannel.BD) {
            Log.d(TAG, "loadRewardVideo: " + adMobChannel.getCHANNEL() + ":bdcode:" + bdPostId);
            bdRewardVideoAd = new RewardVideoAd(context, bdPostId, new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "onAdShow: ");
                    // Exposure is reported with the _D2 infix and forwarded to the listener.
                    ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Exposure");
                    mRewardVideoAdListener.onShowVideoListener();
                }

                // As in the first tier, a click is only reported, not forwarded to the listener.
                @Override
                public void onAdClick() {
                    Log.d(TAG, "onAdClick: ");
                    ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Clicked");
                }

                @Override
                public void onAdClose(float playScale) {
                    Log.d(TAG, "onAdClose:begin send reward");
                    mRewardVideoAdListener.onCompleteVideoListener();
                }

                // Failure is final here; the listener is told before the log line is written.
                @Override
                public void onAdFailed(String s) {
                    mRewardVideoAdListener.onLoadErrorListener(s);
                    Log.e(TAG, "onAdFailed:============ " + s);
                }

                @Override
                public void onAdLoaded() {

                }


                @Override
                public void playCompletion() {
                    Log.d(TAG, "playCompletion:begin send reward");
                    mRewardVideoAdListener.onCompleteVideoListener();
                }

                @Override
                public void onVideoDownloadSuccess() {

                }

                @Override
                public void onVideoDownloadFailed() {

                }

                // Skips are only logged; completion still depends on close or play completion.
                @Override
                public void onAdSkip(float arg0) {
                    Log.d(TAG, "onAdSkip: ");
                }

                @Override
                public void onRewardVerify(boolean arg0) {

                }
            });
            bdRewardVideoAd.load();
        } else if (adMobChannel == AdMobChannel.SIGMOB) {
            Log.d(TAG, "loadRewardVideo: " + adMobChannel.getCHANNEL() + ":sigmob code:" + sigmobpostId);
            WindRewardAdRequest rewardedVideoAdRequest = new WindRewardAdRequest(sigmobpostId, new Date().toString(), null);
            // The Activity cast happens at construction, as in the first tier.
            windRewardedVideoAd = new WindRewardedVideoAd((Activity) context, rewardedVideoAdRequest);
            windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
                @Override
                public void onVideoAdLoadSuccess(String placementId) {
                    try {
                        // Shows only when ready; an IllegalArgumentException from show is printed
                        // and swallowed below.
                        if (windRewardedVideoAd != null && windRewardedVideoAd.isReady()) {
                            windRewardedVideoAd.show((Activity) context, null);
                        }
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onVideoAdPreLoadSuccess(String placementId) {

                }

                @Override
                public void onVideoAdPreLoadFail(String placementId) {

                }

                @Override
                public void onVideoAdPlayStart(String placementId) {
                    Log.d(TAG, "onVideoAdPlayStart: ");
                    ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Exposure");
                    mRewardVideoAdListener.onShowVideoListener();
                }

                @Override
                public void onVideoAdPlayEnd(String placementId) {
                }

                @Override
                public void onVideoAdClicked(String placementId) {
                    ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Clicked");
                    Log.d(TAG, "Callback --> onVideoAdClicked");
                    mRewardVideoAdListener.onADClickListener();
                }

                // Every close reports completion, regardless of the reward info.
                @Override
                public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                    Log.d(TAG, "onVideoAdClosed:begin send reward");
                    mRewardVideoAdListener.onCompleteVideoListener();
                }

                @Override
                public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
                    // Final failure; code and message are joined with no separator, as in the
                    // first tier.
                    Log.e(TAG, "onError:============ " + windAdError.getErrorCode() + windAdError.getMessage());
                    mRewardVideoAdListener.onLoadErrorListener(windAdError.getErrorCode() + windAdError.getMessage());
                }

                @Override
                public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
                }
            });
            windRewardedVideoAd.loadAd();

        } else if (adMobChannel == AdMobChannel.KS) {
            Log.d(TAG, "loadRewardVideo: " + adMobChannel.getCHANNEL() + ":KS code:" + ksPosId);
            // NumberFormatException from a bad ksPosId propagates to whoever called this method,
            // including a first-tier failure callback.
            long posId=Long.parseLong(ksPosId);
            KsScene scene = new KsScene.Builder(posId)
                    .build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    Log.e(TAG, "onError: " + i + ":" + s);
                    // Final failure, with code and message joined by a colon.
                    mRewardVideoAdListener.onLoadErrorListener(i + ":" + s);
                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                    // A null or empty result still ends silently, with no error passed to the
                    // listener.
                    if (null != list && list.size() > 0) {
                        mRewardVideoAd = list.get(0);
                        //设置激励广告的视频播放页的交互监听器
                        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                            // Dismissal of the play page is reported as completion, as in the
                            // first tier.
                            @Override
                            public void onPageDismiss() {
                                Log.d(TAG, "onPageDismiss:begin send reward");
                                mRewardVideoAdListener.onCompleteVideoListener();
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Log.d(TAG, "onVideoPlayEnd: ");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {

                            }

                            @Override
                            public void onVideoPlayStart() {
                                Log.d(TAG, "onVideoPlayStart: ");
                                ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Exposure");
                                mRewardVideoAdListener.onShowVideoListener();
                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {

                            }

                            @Override
                            public void onRewardVerify() {

                            }

                            @Override
                            public void onRewardStepVerify(int i, int i1) {

                            }

                            @Override
                            public void onAdClicked() {
                                Log.d(TAG, "onAdClicked: ");
                                ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Clicked");
                                mRewardVideoAdListener.onADClickListener();
                            }

                        });
                        // Shown at once after its interaction listener is attached.
                        mRewardVideoAd.showRewardVideoAd((Activity) context, null);
                    }
                }
            });

        } else {
            // Default branch for any channel value not matched above, using postId.
            Log.d(TAG, "loadRewardVideo:gdtcode:" + postId);
            gdtRewardVideoAD = new RewardVideoAD(context, postId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    //广告成功加载成功的回调
                    Log.d(TAG, "onAdLoaded: ");
                }

                // Shows through the field as soon as the video is cached.
                @Override
                public void onVideoCached() {
                    gdtRewardVideoAD.showAD((Activity) context);
                }

                @Override
                public void onADShow() {
                    Log.d(TAG, "onADShow: ");
                    ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Exposure");
                    mRewardVideoAdListener.onShowVideoListener();
                }

                @Override
                public void onADExpose() {
                    Log.d(TAG, "onADExpose: ");
                }

                // Only logged; completion is reported from onADClose.
                @Override
                public void onReward(Map<String, Object> map) {
                    Log.d(TAG, "onReward: ");
                }

                @Override
                public void onADClick() {
                    ReportUtil.getInstance().addEvent("AD", adcode + "_D2_Clicked");
                    Log.d(TAG, "Callback --> onADClick click");
                    mRewardVideoAdListener.onADClickListener();
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "onVideoComplete: ");
                }

                // Completion is reported on every close.
                @Override
                public void onADClose() {
                    Log.d(TAG, "onADClose:begin send reward");
                    mRewardVideoAdListener.onCompleteVideoListener();
                }

                @Override
                public void onError(AdError adError) {
                    // Final failure: code 5 with message fail reaches the listener as 5:fail.
                    Log.e(TAG, "onError:============ " + adError.getErrorMsg());
                    mRewardVideoAdListener.onLoadErrorListener(adError.getErrorCode() + ":" + adError.getErrorMsg());
                }

            });
            // Starts the load; results arrive through the listener above.
            gdtRewardVideoAD.loadAD();
        }

    }
}
