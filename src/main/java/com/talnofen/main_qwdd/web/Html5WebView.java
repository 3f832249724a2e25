/*
 * A WebView subclass that, when built from a context alone, turns on JavaScript, zoom, image
 * loading and storage. It picks a cache mode from current connectivity and installs default
 * clients. Its nested clients are meant for reuse. One denies geolocation and loads new-window
 * requests in the same view. Another loads every link in place. A third keeps main-frame
 * navigation on the current host and sends links to other hosts to an outside app.
 */
package com.talnofen.main_qwdd.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.File;

public class Html5WebView extends WebView {

    private Context mContext;

    /**
     * Only this constructor stores the context and calls init; the settings and default clients
     * below depend on coming through here.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Html5WebView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * This and the next constructor leave mContext null and skip init, so a view inflated from
     * layout keeps plain WebView settings and no custom clients.
     */
    public Html5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Html5WebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void init() {
        WebSettings webSetting = this.getSettings();
        // 支持缩放
        webSetting.setSupportZoom(true);
        // 设置默认字符编码
        webSetting.setDefaultTextEncodingName("utf-8");
        // 自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        //设置支持js
        webSetting.setJavaScriptEnabled(true);
        //设置支持多窗口
        webSetting.setSupportMultipleWindows(true);
        //不阻止加载网络图片
        webSetting.setBlockNetworkImage(false);

        // The annotation on init does not stop calls on older devices, so this runtime check keeps
        // setMixedContentMode off API levels below 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //不允许混合内容
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //数据储存
        saveData(webSetting);
        //是否支持新窗
        newWin(webSetting);
        // These are defaults; callers such as WebViewActivity replace both clients after
        // construction.
        setWebChromeClient(new BaseWebChromeClient());
        setWebViewClient(new BaseWebViewClient());

    }

    /**
     * 是否支持新窗
     *
     * @param webSetting 要修改的设置
     */

    private void newWin(WebSettings webSetting) {

        // Runs after the setSupportMultipleWindows(true) call in init, so false is the value that
        // stays in effect.
        webSetting.setSupportMultipleWindows(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

    }

    /*
     * 数据储存
     * */
    private void saveData(WebSettings webSetting) {

        // Connectivity is checked once at construction; the cache mode is not updated if the
        // network changes later.
        if (NetworkUtils.isConnected()) {

            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        } else {

            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        File dir = mContext.getCacheDir();

        if (dir != null) {

            String appCachePath = dir.getAbsolutePath();

            webSetting.setDomStorageEnabled(true);
            webSetting.setDatabaseEnabled(true);
            webSetting.setAppCacheEnabled(true);
            webSetting.setAppCachePath(appCachePath);
        }
    }


    public static class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);

        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Denies location to every origin and asks WebView not to remember the choice, so each
            // request is denied again.
            callback.invoke(origin, false, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The new window is handed the same view, so its content replaces the current page
            // instead of opening a separate view; returning true reports that a window was
            // supplied.
            WebView.WebViewTransport mTransport = (WebView.WebViewTransport) resultMsg.obj;
            mTransport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }
    }

    /**
     * Keeps the web view on the host of its page: a link of the page to another host opens outside it
     * (in the system's browser), so that no page of another site reaches the JS bridge of the screen.
     */
    public static class OwnHostWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same host stays in the view; TextUtils.equals also treats two null hosts as equal,
            // so two host-less URLs stay in place too.
            if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                return false;
            }
            try {
                // NEW_TASK is needed because the view may be built with an application context, as
                // WebViewActivity does, and starting an activity from a non-activity context
                // requires it.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                // no app on the device opens the link
            }
            // True tells WebView not to load the URL itself, whether or not an outside app opened
            // it.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // frames inside the page load in place; the page itself takes the host check
            return request.isForMainFrame() && shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    }

    static class BaseWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link, on any host, inside this
            // view.
            view.loadUrl(url);
            return true;
        }


    }
}
