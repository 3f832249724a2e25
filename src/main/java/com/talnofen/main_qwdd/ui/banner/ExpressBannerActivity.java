/*
 * Loads one template banner ad into express_container whenever the base class calls loadBanner,
 * and reports its exposure back through onBannerShown. The request goes through the ad SDK's
 * native loader. The first returned ad gets an interaction listener and is rendered, and only a
 * successful render puts a view on screen. The ad is kept in mTTAd so that onDestroy can release
 * it.
 */
package com.talnofen.main_qwdd.ui.banner;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talnofen.main_qwdd.arouter.ARouterPath;
import com.talnofen.main_qwdd.ui.splash.TTAdManagerHolder;
import com.talnofen.main_qwdd.utils.AccountUtil;

import java.util.List;

/**
 * 头条（穿山甲）模板 Banner 任务页
 */
@Route(path = ARouterPath.EXPRESS_BANNER_ACTIVITY)
public class ExpressBannerActivity extends BaseBannerActivity {

    /**
     * Set only when a load returns at least one ad. It stays null after an error or an empty
     * result, and onDestroy reads it.
     */
    private TTNativeExpressAd mTTAd;

    @Override
    protected void loadBanner() {
        // Clears the banner from any earlier call, so that repeated loads never stack views in the
        // container.
        express_container.removeAllViews();
        // Asks for a single ad with a 320 by 80 template view, which is a 4:1 strip.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AccountUtil.getTTBannerId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 80)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(this);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load leaves the container empty instead of showing stale content.
                express_container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is ignored, and the container stays as it was cleared
                // above.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        onBannerShown();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing again before adding means only the latest rendered view is ever
                        // shown.
                        express_container.removeAllViews();
                        express_container.addView(view);
                    }
                });
                // Nothing is shown until rendering finishes, because the view is added only in
                // onRenderSuccess.
                mTTAd.render();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTTAd is still null if no load has returned an ad, so the check avoids calling destroy
        // on nothing.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
