package com.xr.coresdk.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xr.coresdk.listener.BannerAdListener;
import com.xr.coresdk.listener.ExpressAdListener;
import com.xr.coresdk.listener.FullVideoAdListener;
import com.xr.coresdk.listener.InteractionAdListener;
import com.xr.coresdk.listener.RewardVideoAdListener;
import com.xr.coresdk.listener.SplashAdLisener;

import java.util.Collections;

/**
 * Stand-in for the ad-mediation SDK's ad manager. There is no ad network here: each ad "loads" at
 * once (on the next turn of the main thread) and reports its events in the order the callers
 * expect; where an ad is put into a container, a plain coloured view stands for it.
 */
public class ProcAdManager {
    private static final ProcAdManager INSTANCE = new ProcAdManager();
    private String appId;

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static ProcAdManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the app id and reports the SDK ready; without an app id it fails. */
    public void init(Application application, final String appId, final ProcFinishCallBack callBack) {
        this.appId = appId;
        main().post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty()) {
                    callBack.loadFailed();
                } else {
                    callBack.loadFinished();
                }
            }
        });
    }

    /** Shows a plain splash in the container, ticks once a second for the given seconds, then ends it. */
    public void loadSplashView(Activity activity, final ViewGroup container, final int seconds, final SplashAdLisener listener) {
        if (appId == null) {
            listener.onErrorListener("SDK not initialised");
            return;
        }
        container.addView(plainView(activity, "Splash", 0xFF3F51B5), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADLoaded();
        final Handler main = main();
        main.post(new Runnable() {
            int left = seconds;

            @Override
            public void run() {
                if (left > 0) {
                    listener.onADTick(left * 1000L);
                    left--;
                    main.postDelayed(this, 1000);
                } else {
                    listener.onSkipListener();
                }
            }
        });
    }

    public void loadRewardVideoView(Activity activity, final RewardVideoAdListener listener) {
        main().post(new Runnable() {
            @Override
            public void run() {
                listener.onShowVideoListener();
                listener.onCompleteVideoListener();
            }
        });
    }

    public void loadFullVideoView(Activity activity, final FullVideoAdListener listener) {
        main().post(new Runnable() {
            @Override
            public void run() {
                listener.onShowVideoListener();
                listener.onCompleteVideoListener();
            }
        });
    }

    /** Hands a plain view to the listener as the interstitial, then closes it. */
    public void loadInteractionView(final Activity activity, final InteractionAdListener listener) {
        main().post(new Runnable() {
            @Override
            public void run() {
                listener.onShowAD(plainView(activity, "Interstitial", 0xFF009688), 0);
                listener.onCloseListener();
            }
        });
    }

    /** Puts one plain view per requested ad into the container; no network ad objects exist here. */
    public void loadExpressLargePicAdView(Activity activity, ViewGroup container, ExpressAdListener listener, int count) {
        for (int i = 0; i < count; i++) {
            container.addView(plainView(activity, "Express", 0xFF795548));
        }
        listener.onLoadADListener(Collections.emptyList());
    }

    public void loadBannerView(Activity activity, ViewGroup container, int width, int height, BannerAdListener listener) {
        banner(activity, container, width, height, listener, "Banner");
    }

    public void loadGDTBannerView(Activity activity, ViewGroup container, int width, int height, BannerAdListener listener) {
        banner(activity, container, width, height, listener, "GDT Banner");
    }

    public void loadCSJBannerView(Activity activity, ViewGroup container, int width, int height, BannerAdListener listener) {
        banner(activity, container, width, height, listener, "CSJ Banner");
    }

    private void banner(Activity activity, ViewGroup container, int width, int height, BannerAdListener listener, String name) {
        container.addView(plainView(activity, name, 0xFFFF9800), new ViewGroup.LayoutParams(width, height));
        listener.onShowBanner(width, height);
    }

    private static View plainView(Context context, String name, int color) {
        TextView view = new TextView(context);
        view.setText(name);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}
