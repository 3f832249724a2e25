/*
 * Shows a unified banner in express_container each time the base class calls loadBanner. It
 * reports the ad's exposure back through onBannerShown. The banner view is created with the app
 * and banner ids and added to the container at a fixed 320dp width before its ad is requested. The
 * view is kept in bannerView so that onDestroy can release it.
 */
package com.talnofen.main_qwdd.ui.banner;

import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talnofen.main_qwdd.arouter.ARouterPath;
import com.talnofen.main_qwdd.utils.AccountUtil;
import com.support.common.util.DensityUtil;

/**
 * 广点通 Banner 任务页
 */
@Route(path = ARouterPath.GDT_BANNER_ACTIVITY)
public class GdtBannerActivity extends BaseBannerActivity {

    /**
     * Created in loadBanner and destroyed in onDestroy. It is null if loadBanner never ran.
     */
    private UnifiedBannerView bannerView;

    @Override
    protected void loadBanner() {
        // Of all these callbacks, only the exposure callback acts; the others are left empty.
        bannerView = new UnifiedBannerView(this, AccountUtil.getGDTAppId(), AccountUtil.getGDTBannerId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
                onBannerShown();
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });
        // 宽 320dp，高按 6.4:1
        int width = DensityUtil.dip2px(this, 320);
        // Example: if dip2px returns 640 px, the height is round(640 / 6.4) = 100 px.
        express_container.addView(bannerView, new FrameLayout.LayoutParams(width, Math.round(width / 6.4f)));
        // The view is already in the layout, so the loaded ad appears in place.
        bannerView.loadAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This guards the case where the activity ends before loadBanner has created the view.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
