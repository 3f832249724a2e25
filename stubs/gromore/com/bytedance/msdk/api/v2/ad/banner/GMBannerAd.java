/*
 * Builds a plain coloured text view sized from the slot, with no ad network behind it, and reports
 * only onAdShow, on each attach to a window, never clicks or closes.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Stand-in for GroMore's banner: once loaded, a plain view of the slot's image size that reports
 * the banner shown when it is put on screen.
 */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final GMAdSlotBanner slot, final GMBannerAdLoadCallback callback) {
        load(new LoadResult() {
            @Override
            public void onResult(AdError error) {
                if (error != null) {
                    callback.onAdFailedToLoad(error);
                    return;
                }
                TextView view = new TextView(activity) {
                    @Override
                    protected void onAttachedToWindow() {
                        super.onAttachedToWindow();
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }
                };
                view.setText("Banner");
                view.setTextColor(Color.WHITE);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(0xFFE91E63);
                view.setLayoutParams(new ViewGroup.LayoutParams(slot.getWidth(), slot.getHeight()));
                bannerView = view;
                callback.onAdLoaded();
            }
        });
    }

    /** The loaded banner, or null before it loads. */
    public View getBannerView() {
        return bannerView;
    }
}
