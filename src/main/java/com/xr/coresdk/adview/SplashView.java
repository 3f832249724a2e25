/*
 * Loads a full-screen splash ad from one of five ad networks into a ViewGroup the caller supplies,
 * and maps each network's callbacks onto the shared SplashAdLisener calls: error, click, skip,
 * tick and loaded. The AdMobChannel value picks the network. The constructor stores one placement
 * id per network, turns the timeout into milliseconds and builds the CSJ request objects ahead of
 * time. loadSplashView makes the first attempt, and some of its load failures hand over to
 * doubleLoadAd with the optional second channel. doubleLoadAd repeats the same per-network setup
 * but reports every failure straight to the listener, so one call tries at most two networks.
 * Clicks, exposures and fallbacks are logged through ReportUtil under the "AD" category, keyed by
 * the caller's adcode.
 */
package com.xr.coresdk.adview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.xr.coresdk.config.AdMobChannel;
import com.xr.coresdk.listener.SplashAdLisener;
import com.xr.coresdk.report.ReportUtil;
import com.xr.coresdk.util.TTAdManagerHolder;

import java.util.Date;

/**
 * One instance holds a placement id for every network. bdsplashAd and mWindSplashAD are replaced
 * by each BD or SIGMOB load, so the instance can reach only the latest ad of each of those kinds.
 */
public class SplashView {
    private static final String TAG = "SplashView";
    /**
     * Placement id for the final else branch, used by GDT and by any channel that matches none of
     * the others. loadSplashView rejects it when it is null or empty.
     */
    private String postId;
    private String csjPosId;
    private String bdPosId;
    private String sigmobPostId;
    private String ksPosId;
    /**
     * Timeout in milliseconds, derived from the constructor's seconds argument. It is passed
     * unchanged to the CSJ and GDT loaders and divided back into seconds for SIGMOB.
     */
    private int AD_TIME_OUT;
    /**
     * Set only when csjPosId is non-empty and client creation does not throw. While it is null,
     * every CSJ load reports an error at once.
     */
    private TTAdNative adNative;
    private AdSlot adSlot;
    /**
     * Held in a field rather than a local because the listener's onADLoaded callback calls show on
     * it. It is assigned before load() runs, which is why the callback can see it.
     */
    private SplashAd bdsplashAd;
    /**
     * Read from inside the SIGMOB listener's onSplashAdSuccessLoad, so it must be assigned before
     * loadAdAndShow is called.
     */
    private WindSplashAD mWindSplashAD;
    /**
     * Used only by the KS branches, to build the ad view; the Activity passed to the load methods
     * is not used there.
     */
    private Context context;

    public SplashView(Context context, String postId, String csjPosId, String bdPosId,String sigmobPostId,String ksPosId,int timeOutSeconds) {
        this.csjPosId = csjPosId;
        this.postId = postId;
        this.bdPosId = bdPosId;
        this.sigmobPostId = sigmobPostId;
        this.ksPosId = ksPosId;
        this.context = context;
        // Seconds become milliseconds, so 5 becomes 5000. Any input above 2147483 overflows int
        // and wraps around to a negative value.
        AD_TIME_OUT = timeOutSeconds * 1000;
        // The CSJ client and slot are built only when a CSJ id is given. Otherwise adNative stays
        // null and the CSJ branches fail fast.
        if (csjPosId != null && !"".equals(csjPosId)) {
            try {
                adNative = TTAdManagerHolder.get().createAdNative(context);
                // The slot asks for 1080x1920 images and allows deep links. Every CSJ load from
                // this instance, first attempt or fallback, reuses this same slot.
                adSlot = new AdSlot.Builder()
                        .setSupportDeepLink(true)
                        .setCodeId(csjPosId)
                        .setImageAcceptedSize(1080, 1920)
                        .build();
            } catch (Exception e) {
                Log.e(TAG,e.getMessage());
            }catch (Throwable e){
                // Catching Throwable also catches Errors as well as Exceptions, so the constructor
                // still finishes. Fields assigned before the failure keep their values, and any
                // not yet assigned stay null.
                Log.e(TAG,"CSJ arr not import");
            }
        }
    }

    /**
     * Starts one splash ad load on the given channel and returns at once; results arrive later
     * through splashAdLisener from the network callbacks. secondWeight may be null, and then every
     * failure is reported directly. A null or unmatched channel falls through to the GDT branch,
     * because enum values are compared with ==.
     */
    public void loadSplashView(final String adcode, final Activity activity, AdMobChannel channel, final AdMobChannel secondWeight, final ViewGroup mSplashContainer, final SplashAdLisener splashAdLisener) {
        // Records the attempt under the bare adcode. Later events for the same ad append _Clicked,
        // _Exposure or, for the fallback, _D2 to it.
        ReportUtil.getInstance().addEvent("AD",adcode);
        Log.d(TAG, "begin load SplashView");
        if (channel == AdMobChannel.CSJ) {
            Log.d(TAG, "loadSplashView:CSJ: " + csjPosId);
            // A missing CSJ client reports an error right away, even when secondWeight is set, so
            // no fallback happens here.
            if (adNative == null) {
                splashAdLisener.onErrorListener("onAd");
                return;
            }
            adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, final String s) {
                    Log.e(TAG, String.valueOf(s));
                    // In the CSJ branch only this load error tries the second channel. The timeout
                    // callback below reports straight to the caller.
                    if (secondWeight != null) {
                        doubleLoadAd(adcode, activity, secondWeight, mSplashContainer, splashAdLisener);
                    } else {
                        splashAdLisener.onErrorListener(s);
                    }
                }

                @Override
                public void onTimeout() {
                    Log.d(TAG, "开屏广告加载超时");
                    splashAdLisener.onErrorListener("请求超时！");

                }

                @Override
                public void onSplashAdLoad(final TTSplashAd ad) {
                    Log.d(TAG, "开屏广告请求成功");
                    if (ad == null) {
                        return;
                    }
                    final View view = ad.getSplashView();
                    // The view is attached only when it exists, the container exists and the
                    // activity is not finishing. The interaction listener below is set in every
                    // case.
                    if (view != null && mSplashContainer != null && !activity.isFinishing()) {
                        // Old children are removed first so the ad view is the only content of the
                        // container.
                        mSplashContainer.removeAllViews();
                        mSplashContainer.addView(view);
                    }
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            ReportUtil.getInstance().addEvent("AD",adcode + "_Clicked");
                            Log.d(TAG, "onAdClicked");
                            splashAdLisener.onADClickListener();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            ReportUtil.getInstance().addEvent("AD",adcode + "_Exposure");
                            Log.d(TAG, "onAdShow");
                        }

                        @Override
                        public void onAdSkip() {
                            Log.d(TAG, "onAdSkip");
                            splashAdLisener.onSkipListener();
                        }

                        @Override
                        public void onAdTimeOver() {
                            Log.d(TAG, "onAdTimeOver");
                            splashAdLisener.onSkipListener();
                        }
                    });
                }
            }, AD_TIME_OUT );
        } else if (channel == AdMobChannel.BD) {
            Log.d(TAG, "loadSplashView:BD: " + bdPosId);
            // The field is assigned before load() is called below. onADLoaded depends on this
            // order to reach the ad and show it.
            bdsplashAd = new SplashAd(activity, bdPosId, new SplashInteractionListener() {

                @Override
                public void onLpClosed() {

                    splashAdLisener.onSkipListener();
                }

                @Override
                public void onAdDismissed() {
                    Log.d(TAG, "onAdDismissed");

                    splashAdLisener.onSkipListener();
                }

                @Override
                public void onADLoaded() {
                    Log.d(TAG, "onADLoaded");

                    // Display starts from this loaded callback, not from load(). Existing children
                    // are cleared first when a container is present.
                    if(mSplashContainer!=null) {
                        mSplashContainer.removeAllViews();
                    }
                    bdsplashAd.show(mSplashContainer);
                }

                @Override
                public void onAdFailed(String s) {
                    Log.d(TAG, "" + s);

                    // A BD load failure is reported as a skip, not an error, and never tries
                    // secondWeight. The caller gets the same signal as for a finished ad.
                    splashAdLisener.onSkipListener();
                }

                @Override
                public void onAdPresent() {
                    Log.d(TAG, "onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.d(TAG, "onAdClick");
                    splashAdLisener.onADClickListener();
                }

                @Override
                public void onAdCacheSuccess() {

                }

                @Override
                public void onAdCacheFailed() {

                }
            });
            bdsplashAd.load();
        } else if (channel == AdMobChannel.SIGMOB) {
            Log.d(TAG, "loadSplashView:SIGMOB: " + sigmobPostId);
            // The second constructor argument is the current time as a string, so each request
            // carries a different value. The options argument is null.
            WindSplashAdRequest request = new WindSplashAdRequest(sigmobPostId, new Date().toString(), null);
            request.setDisableAutoHideAd(true);
            // This converts back to seconds: an AD_TIME_OUT of 5000 gives a fetch delay of 5.
            request.setFetchDelay(AD_TIME_OUT / 1000);
            request.setAppTitle("");
            request.setAppDesc("");
            WindSplashADListener splashListener = new WindSplashADListener() {
                @Override
                public void onSplashAdSuccessPresent() {
                    ReportUtil.getInstance().addEvent("AD",adcode + "_Exposure");
                }

                @Override
                public void onSplashAdSuccessLoad() {
                    // This reads the field, which holds the WindSplashAD assigned below before
                    // loadAdAndShow starts. If isReady is false, nothing is shown and nothing is
                    // reported to the caller.
                    if (mWindSplashAD.isReady()) {
                        if(mSplashContainer!=null) {
                            mSplashContainer.removeAllViews();
                        }
                        mWindSplashAD.showAd(mSplashContainer);
                    }
                }

                @Override
                public void onSplashAdFailToLoad(WindAdError e, String s) {
                    Log.e(TAG, "onNoAD:" + e.getErrorCode() + ":" + e.getMessage());
                    // In the SIGMOB branch only a load failure falls back to secondWeight. Without
                    // a second channel, the caller gets the code and the message joined by a
                    // colon.
                    if (secondWeight != null) {
                        doubleLoadAd(adcode,activity, secondWeight, mSplashContainer, splashAdLisener);
                    } else {
                        splashAdLisener.onErrorListener(e.getErrorCode() + ":" + e.getMessage());
                    }
                }

                @Override
                public void onSplashAdClicked() {
                    ReportUtil.getInstance().addEvent("AD",adcode + "_Clicked");
                    splashAdLisener.onADClickListener();
                }

                @Override
                public void onSplashClosed() {
                    // Closing the ad maps to onSkipListener, the same signal the other networks
                    // use for the end of a splash.
                    splashAdLisener.onSkipListener();
                }
            };
            mWindSplashAD = new WindSplashAD(activity, request, splashListener);
            if (mWindSplashAD != null) {
                mWindSplashAD.loadAdAndShow(mSplashContainer);
            }
        } else if (channel == AdMobChannel.KS) {
            // ksPosId must be a decimal long: "123" parses to 123L. A null or non-numeric id
            // throws NumberFormatException out of this method before any request or callback is
            // set up.
            long ksPosLong = Long.parseLong(ksPosId);
            KsScene scene = new KsScene.Builder(ksPosLong).build();
            // When the load manager is null, nothing is requested and no listener method fires for
            // this call.
            if (KsAdSDK.getLoadManager() != null) {
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.d(TAG,"onError"+i+s);

                        if (secondWeight != null) {
                            doubleLoadAd(adcode, activity, secondWeight, mSplashContainer, splashAdLisener);
                        } else {
                            // The code and the text are joined with no separator, so code 40003
                            // and text "no ad" give "40003no ad".
                            splashAdLisener.onErrorListener(i + s);
                        }
                    }

                    @Override
                    public void onRequestResult(int i) {
                        Log.d(TAG,"onRequestResult"+i);
                    }

                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                        // Any exception while building or attaching the view is turned into one
                        // error report with no fallback. This includes a null ad, since the
                        // parameter is marked @Nullable, and a null container.
                        try {
                            Log.d(TAG, "onSplashScreenAdLoad");
                            // The view is built with the constructor's context, not with the
                            // activity passed to this method.
                            View splashView = ksSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    ReportUtil.getInstance().addEvent("AD",adcode + "_Clicked");
                                    Log.d(TAG, "onAdClicked");
                                    splashAdLisener.onADClickListener();
                                }

                                @Override
                                public void onAdShowError(int code, String extra) {
                                    // Show errors pass on only the extra text, and secondWeight is
                                    // not tried at this stage.
                                    splashAdLisener.onErrorListener(extra);
                                }

                                @Override
                                public void onAdShowEnd() {
                                    Log.d(TAG, "onAdShowEnd");
                                    splashAdLisener.onSkipListener();
                                }

                                @Override
                                public void onAdShowStart() {
                                    ReportUtil.getInstance().addEvent("AD",adcode + "_Exposure");
                                    Log.d(TAG, "onAdShowStart");
                                }

                                @Override
                                public void onDownloadTipsDialogShow() {

                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {

                                }

                                @Override
                                public void onDownloadTipsDialogCancel() {

                                }

                                @Override
                                public void onSkippedAd() {
                                    Log.d(TAG, "onSkippedAd");
                                    splashAdLisener.onSkipListener();
                                }
                            });
                            mSplashContainer.removeAllViews();
                            // Full-size layout parameters make the ad view fill the container.
                            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


                            mSplashContainer.addView(splashView);
                            // onADLoaded is reported only after the view is attached. An exception
                            // before this point means the caller gets an error instead.
                            splashAdLisener.onADLoaded();
                        } catch (Exception e) {
                            splashAdLisener.onErrorListener("加载开屏失败");
                        }
                    }
                });
            }
        } else {
            Log.d(TAG, "loadSplashView:GDT: " + postId);
            // Only this branch rejects an empty id. The caller gets an error and no GDT request is
            // made.
            if (postId == null || postId.equals("")) {
                Log.d(TAG, "not load gdt,return");
                splashAdLisener.onErrorListener("没有配置广告位code");
                return;
            }
            // AD_TIME_OUT is given in milliseconds. The listener is the only path by which results
            // reach the caller.
            SplashAD splashAD = new SplashAD(activity, postId, new SplashADListener() {
                @Override
                public void onADDismissed() {
                    Log.d(TAG, "onADDismissed");
                    splashAdLisener.onSkipListener();
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.e(TAG, "onNoAD:" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                    if (secondWeight != null) {
                        // In the GDT branch only "no ad" falls back. The error text otherwise has
                        // the form "code:message".
                        doubleLoadAd(adcode,activity, secondWeight, mSplashContainer, splashAdLisener);
                    } else {
                        splashAdLisener.onErrorListener(adError.getErrorCode() + ":" + adError.getErrorMsg());
                    }
                }

                @Override
                public void onADPresent() {
                    Log.d(TAG, "onADPresent");
                }

                @Override
                public void onADClicked() {
                    Log.d(TAG, "onAdClicked");
                    ReportUtil.getInstance().addEvent("AD",adcode + "_Clicked");
                    splashAdLisener.onADClickListener();
                }

                @Override
                public void onADTick(long l) {

                    // Countdown ticks are passed on unchanged. Only the GDT branches ever call
                    // onADTick on the caller's listener.
                    splashAdLisener.onADTick(l);
                }

                @Override
                public void onADExposure() {
                    ReportUtil.getInstance().addEvent("AD",adcode + "_Exposure");
                    Log.d(TAG, "onADExposure");
                }

                @Override
                public void onADLoaded(long l) {
                    Log.d(TAG, "onADLoaded");
                    // Loaded is reported from the network's loaded callback. Display itself is
                    // driven by fetchAndShowIn below, which fetches the ad and shows it in the
                    // container.
                    splashAdLisener.onADLoaded();
                }
            }, AD_TIME_OUT);
            splashAD.fetchAndShowIn(mSplashContainer);
        }
    }

    /**
     * Second attempt, reached from loadSplashView's failure callbacks with secondWeight as the
     * channel. Each branch repeats the first-attempt setup and shares the same fields, but every
     * failure goes straight to splashAdLisener, so the chain stops after two networks. An
     * unmatched channel again falls through to the GDT branch.
     */
    public void doubleLoadAd(String adcode,final Activity activity, AdMobChannel secondWeight, final ViewGroup mSplashContainer, final SplashAdLisener splashAdLisener) {
        // _D2 marks that the fallback ran. The plain adcode event from loadSplashView is not
        // logged again.
        ReportUtil.getInstance().addEvent("AD", adcode + "_D2");
        AdMobChannel channel = secondWeight;
        if (channel == AdMobChannel.CSJ) {
            Log.d(TAG, "loadSplashView:CSJ: " + csjPosId);
            // With no CSJ client, the fallback ends at once with an error.
            if (adNative == null) {
                splashAdLisener.onErrorListener("onAd");
                return;
            }
            adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, final String s) {
                    Log.e(TAG, String.valueOf(s));
                    // Unlike the first attempt, a load error here is final: no further channel
                    // exists to try.
                    splashAdLisener.onErrorListener(s);
                }

                @Override
                public void onTimeout() {
                    Log.d(TAG, "开屏广告加载超时");
                    splashAdLisener.onErrorListener("请求超时！");

                }

                @Override
                public void onSplashAdLoad(final TTSplashAd ad) {
                    Log.d(TAG, "开屏广告请求成功");
                    if (ad == null) {
                        return;
                    }
                    // The view is attached under the same three conditions as in the first
                    // attempt, and the listener is set regardless.
                    final View view = ad.getSplashView();
                    if (view != null && mSplashContainer != null && !activity.isFinishing()) {
                        mSplashContainer.removeAllViews();
                        mSplashContainer.addView(view);
                    }
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            ReportUtil.getInstance().addEvent("AD",adcode + "_Clicked");
                            Log.d(TAG, "onAdClicked");
                            splashAdLisener.onADClickListener();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            ReportUtil.getInstance().addEvent("AD",adcode + "_Exposure");
                            Log.d(TAG, "onAdShow");
                        }

                        @Override
                        public void onAdSkip() {
                            Log.d(TAG, "onAdSkip");
                            splashAdLisener.onSkipListener();
                        }

                        // Time over and skip both end the splash through onSkipListener.
                        @Override
                        public void onAdTimeOver() {
                            Log.d(TAG, "onAdTimeOver");
                            splashAdLisener.onSkipListener();
                        }
                    });
                }
            }, AD_TIME_OUT );
        } else if (channel == AdMobChannel.BD) {
            Log.d(TAG, "loadSplashView:BD: " + bdPosId);
            // The field is replaced, and it is assigned before load() so that onADLoaded can show
            // it.
            bdsplashAd = new SplashAd(activity, bdPosId, new SplashInteractionListener() {

                @Override
                public void onLpClosed() {
                    splashAdLisener.onSkipListener();
                }

                @Override
                public void onAdDismissed() {
                    Log.d(TAG, "onAdDismissed");
                    splashAdLisener.onSkipListener();
                }

                @Override
                public void onADLoaded() {
                    Log.d(TAG, "onADLoaded");
                    if(mSplashContainer!=null) {
                        mSplashContainer.removeAllViews();
                    }
                    bdsplashAd.show(mSplashContainer);
                }

                @Override
                public void onAdFailed(String s) {
                    Log.d(TAG, "" + s);
                    // As in the first attempt, a BD load failure is reported as a skip, not an
                    // error.
                    splashAdLisener.onSkipListener();
                }

                @Override
                public void onAdPresent() {
                    Log.d(TAG, "onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.d(TAG, "onAdClick");
                    splashAdLisener.onADClickListener();
                }

                @Override
                public void onAdCacheSuccess() {

                }

                @Override
                public void onAdCacheFailed() {

                }
            });
            bdsplashAd.load();
        } else if (channel == AdMobChannel.SIGMOB) {
            Log.d(TAG, "loadSplashView:SIGMOB: " + sigmobPostId);
            WindSplashAdRequest request = new WindSplashAdRequest(sigmobPostId, new Date().toString(), null);
            request.setDisableAutoHideAd(true);
            // Same conversion as before: 5000 milliseconds gives a fetch delay of 5 seconds.
            request.setFetchDelay(AD_TIME_OUT / 1000);
            request.setAppTitle("");
            request.setAppDesc("");
            WindSplashADListener splashListener = new WindSplashADListener() {
                @Override
                public void onSplashAdSuccessPresent() {
                    ReportUtil.getInstance().addEvent("AD",adcode + "_Exposure");
                }

                @Override
                public void onSplashAdSuccessLoad() {
                    // This reads the field set just below, before loadAdAndShow, and shows the ad
                    // only when it reports ready.
                    if (mWindSplashAD.isReady()) {
                        if(mSplashContainer!=null) {
                            mSplashContainer.removeAllViews();
                        }
                        mWindSplashAD.showAd(mSplashContainer);
                    }
                }

                @Override
                public void onSplashAdFailToLoad(WindAdError e, String s) {
                    Log.e(TAG, e.getErrorCode() + ":" + e.getMessage());
                    // A load failure is final here, and the message has the form "code:message".
                    splashAdLisener.onErrorListener(e.getErrorCode() + ":" + e.getMessage());
                }

                @Override
                public void onSplashAdClicked() {
                    ReportUtil.getInstance().addEvent("AD",adcode + "_Clicked");
                    splashAdLisener.onADClickListener();
                }

                @Override
                public void onSplashClosed() {
                    splashAdLisener.onSkipListener();
                }
            };
            mWindSplashAD = new WindSplashAD(activity, request, splashListener);
            if (mWindSplashAD != null) {
                mWindSplashAD.loadAdAndShow(mSplashContainer);
            }
        } else if (channel == AdMobChannel.KS) {
            // Same rule as the first attempt: a null or non-numeric ksPosId throws
            // NumberFormatException to the failure callback that called this method.
            long ksPosLong = Long.parseLong(ksPosId);
            KsScene scene = new KsScene.Builder(ksPosLong).build();
            if (KsAdSDK.getLoadManager() != null) {
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.d(TAG,"onError"+i+s);

                        // Only the text is passed, unlike the first attempt, which puts the
                        // numeric code in front of it.
                        splashAdLisener.onErrorListener(s);
                    }

                    @Override
                    public void onRequestResult(int i) {
                        Log.d(TAG,"onRequestResult"+i);
                    }

                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                        // Any exception while building or attaching the view becomes a single
                        // error report.
                        try {
                            Log.d(TAG, "onSplashScreenAdLoad");
                            // The view is built with the stored context, and the callbacks map
                            // onto the caller's listener as in the first attempt.
                            View splashView = ksSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    ReportUtil.getInstance().addEvent("AD",adcode + "_Clicked");
                                    Log.d(TAG, "onAdClicked");
                                    splashAdLisener.onADClickListener();
                                }

                                @Override
                                public void onAdShowError(int code, String extra) {
                                    splashAdLisener.onErrorListener(extra);
                                }

                                @Override
                                public void onAdShowEnd() {
                                    Log.d(TAG, "onAdShowEnd");
                                    splashAdLisener.onSkipListener();
                                }

                                @Override
                                public void onAdShowStart() {
                                    ReportUtil.getInstance().addEvent("AD",adcode + "_Exposure");
                                    Log.d(TAG, "onAdShowStart");
                                }

                                @Override
                                public void onDownloadTipsDialogShow() {

                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {

                                }

                                @Override
                                public void onDownloadTipsDialogCancel() {

                                }

                                @Override
                                public void onSkippedAd() {
                                    Log.d(TAG, "onSkippedAd");
                                    splashAdLisener.onSkipListener();
                                }
                            });
                            mSplashContainer.removeAllViews();
                            // Full-size layout parameters make the ad fill the container before it
                            // is attached.
                            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                            mSplashContainer.addView(splashView);
                            // Loaded is reported only once the view is in the container.
                            splashAdLisener.onADLoaded();
                        } catch (Exception e) {
                            splashAdLisener.onErrorListener("加载开屏失败");
                        }
                    }
                });
            }
        } else {
            Log.d(TAG, "loadSplashView:GDT: " + postId);
            // postId is passed as stored. This method does not repeat the empty-id check that
            // loadSplashView makes before its own GDT request.
            SplashAD splashAD = new SplashAD(activity, postId, new SplashADListener() {
                @Override
                public void onADDismissed() {
                    Log.d(TAG, "onADDismissed");
                    splashAdLisener.onSkipListener();
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.e(TAG, "onNoAD:" + adError.getErrorCode() + ":" + adError.getErrorMsg());
                    // "No ad" is final on the fallback path, and the caller gets "code:message".
                    splashAdLisener.onErrorListener(adError.getErrorCode() + ":" + adError.getErrorMsg());
                }

                @Override
                public void onADPresent() {
                    Log.d(TAG, "onADPresent");
                }

                @Override
                public void onADClicked() {
                    Log.d(TAG, "onAdClicked");
                    ReportUtil.getInstance().addEvent("AD",adcode + "_Clicked");
                    splashAdLisener.onADClickListener();
                }

                @Override
                public void onADTick(long l) {

                    // Ticks are forwarded unchanged, as in the first attempt.
                    splashAdLisener.onADTick(l);
                }

                @Override
                public void onADExposure() {
                    ReportUtil.getInstance().addEvent("AD",adcode + "_Exposure");
                    Log.d(TAG, "onADExposure");
                }

                @Override
                public void onADLoaded(long l) {
                    Log.d(TAG, "onADLoaded");
                    // Loaded is reported from the network's callback. fetchAndShowIn below drives
                    // fetching and display.
                    splashAdLisener.onADLoaded();
                }
            }, AD_TIME_OUT);
            splashAD.fetchAndShowIn(mSplashContainer);
        }
    }

}
