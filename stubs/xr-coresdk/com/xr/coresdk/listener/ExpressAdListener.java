package com.xr.coresdk.listener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.sigmob.windad.natives.NativeADData;

import java.util.List;

/**
 * Stand-in listener of the ad-mediation SDK's express (template) ad: one load callback per network.
 */
public interface ExpressAdListener {
    void onLoadKSADListener(List<KsFeedAd> list);

    void onLoadGDTADListener(List<NativeExpressADView> list);

    void onLoadSIGMOBADListener(List<NativeADData> list);

    void onLoadADListener(List<TTNativeExpressAd> list);

    void onADClickListener();

    void onCloseListener();

    void onErrorListener(String errorCode);
}
