package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for Pangle's express (template) ad, as named by the Cocos screens' express-ad listener
 * and the app's banners: render() makes a plain view of the slot's size and reports it rendered;
 * it reports shown once that view is on screen.
 */
public interface TTNativeExpressAd {

    void render();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
