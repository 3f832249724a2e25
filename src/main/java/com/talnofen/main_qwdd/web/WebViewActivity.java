/*
 * Shows a web page whose title and URL are injected by ARouter, in an Html5WebView built in code.
 * The page's links are limited to its own host. JavaScript gets a bridge named "forInternal" that
 * can start a video ad, return a signature or header string, or open another screen. Ad outcomes
 * are sent back to the page by running Ad.onVideoStateChanged with a state name, so the page must
 * define that function. initView must run before initData, because loading uses both the injected
 * fields and the view built there.
 */
package com.talnofen.main_qwdd.web;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.able.WmVideoAdListener;
import com.talnofen.main_qwdd.arouter.ARouterManager;
import com.talnofen.main_qwdd.helper.GdtVideoAdHelper;
import com.talnofen.main_qwdd.helper.VideoAdHelper;
import com.talnofen.main_qwdd.model.entiy.TaskEntity;
import com.talnofen.main_qwdd.utils.MainUtil;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.support.common.baseui.BaseMvpActivity;

@Route(path = "/main/activity/web")
public class WebViewActivity extends BaseMvpActivity implements WmVideoAdListener{

    @BindView(R.id.web_layout)
    protected FrameLayout mLayout;
    @BindView(R.id.web_sbr)
    protected ProgressBar mProgressBar;

    /**
     * Both injected fields are null until ARouter.inject runs in initView.
     */
    @Autowired(name = "web_title")
    protected String webTitle;

    @Autowired(name = "web_url")
    protected String webUrl;

    private Html5WebView mWebView;
    private ProgressDialog progressDialog;

    /* 上次按返回键的时间 */
    private long mOldTime;

    /**
     * Extends the host-restricting client, so main-frame links to other hosts leave the app; the
     * progress bar is shown when a page starts and hidden when it finishes.
     */
    private WebViewClient webViewClient = new Html5WebView.OwnHostWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // Injection comes first so webTitle and webUrl are set before initData calls loadUrl.
        ARouter.getInstance().inject(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载中，请稍等......");
        progressDialog.setCancelable(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context through the one-argument constructor, which runs
        // init; the two client calls below then replace init's default clients.
        mWebView = new Html5WebView(getApplicationContext());
        mWebView.setLayoutParams(layoutParams);
        mLayout.addView(mWebView);
        mWebView.setWebChromeClient(new Html5WebChromeClient());
        mWebView.setWebViewClient(webViewClient);
        // Every page loaded in this view can call the bridge methods below under the name
        // "forInternal".
        mWebView.addJavascriptInterface(new JavaScriptInterfaceForQdd(), "forInternal");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadUrl();
    }

    private void loadUrl() {
        setTitle(webTitle);
        mWebView.loadUrl(webUrl);
    }

    /**
     * Injects a script that caps every image at the page width and keeps its aspect ratio.
     */
    private void imgReset() {
        mWebView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i];    "
                + "img.style.maxWidth = '100%';img.style.height='auto';" + "}"
                + "})()");
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Blanking the page, clearing history and detaching from mLayout come before destroy,
            // and the field is nulled so later callbacks see no view.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // WebView reports progress from 0 to 100, which drives the bar directly.
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            builder.create().show();
            // The result is confirmed right after the dialog is shown, so the page's script
            // continues without waiting for the user to press the button.
            result.confirm();
            return true;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within 1500 ms of the previous one reloads webUrl with history cleared;
        // otherwise it goes back in history or closes the screen. With presses at 0 ms and 1000
        // ms, the first goes back and the second reloads, because 1000 is below 1500.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                /* 1.5秒内连按两次则重新加载初始页面 */
            if (System.currentTimeMillis() - mOldTime < 1500) {
                mWebView.clearHistory();
                mWebView.loadUrl(webUrl);
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            // Updated on every back press, so a third quick press reloads again; mOldTime starts
            // at 0, so the first press never counts as a double press.
            mOldTime = System.currentTimeMillis();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /* 视频播放错误回调 */
    @Override
    public void onVideoError() {
        // This and the three callbacks below are the listener calls from the ad helper started in
        // gotoAdVideo, each passing one state name to the page.
        mWebView.loadUrl("javascript:Ad.onVideoStateChanged('ERROR')");
    }


    /* 视频播放完成回调 */
    @Override
    public void onVideoComplete(TaskEntity taskEntity) {
        mWebView.loadUrl("javascript:Ad.onVideoStateChanged('COMPLETE')");
    }

    /* 视频播放跳过回调 */
    @Override
    public void onSkippedVideo() {
        mWebView.loadUrl("javascript:Ad.onVideoStateChanged('SKIPPED')");
    }

    /* 视频关闭回调 */
    @Override
    public void onAdClose() {
        mWebView.loadUrl("javascript:Ad.onVideoStateChanged('CLOSE')");
    }

    private final class JavaScriptInterfaceForQdd {

        /**
         * 开始广告视频
         */
        @JavascriptInterface
        public void gotoAdVideo() {
            // Bridge methods are called on a WebView background thread, so the ad helper is
            // created on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainUtil.isTTAD()) {
                        // An empty TaskEntity is passed, and the activity itself is the listener
                        // that forwards the outcome to the page.
                        new VideoAdHelper(WebViewActivity.this, new TaskEntity(), WebViewActivity.this);
                    } else {
                        new GdtVideoAdHelper(WebViewActivity.this, new TaskEntity(), WebViewActivity.this);
                    }
                }
            });
        }


        /**
         * 获取签名字符串
         */
        @JavascriptInterface
        public String getSignString(final String source) {
            // The page's string is used as the timestamp in the signature hash.
            return SignatureUtil.getSignatureString(source);
        }

        /**
         * 获取本地请求头信息
         */
        @JavascriptInterface
        public String getLocalHeader() {
            return SignatureUtil.getLocalHeaderStr();
        }


        /**
         * 跳转起床口令个人战绩
         */
        @JavascriptInterface
        public void gotoMorningCallZhanji() {
            // Navigates straight from the bridge call, without posting to the UI thread as
            // gotoAdVideo does.
            ARouterManager.gotoMorningCallWdzjActivity(WebViewActivity.this);
        }

    }

}
