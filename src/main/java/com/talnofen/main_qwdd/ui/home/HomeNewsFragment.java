/*
 * Shows the news tab as a web page inside a WebView that the fragment builds itself. initView
 * creates the view with the application context, adds it to the bound container and attaches its
 * clients and a script bridge, so it must run before initData loads the page. The clients drive
 * the progress bar and turn script alerts into native dialogs. The bridge lets page scripts ask
 * SignatureUtil for a signature and a header string. onDestroy clears, detaches and destroys the
 * view.
 */
package com.talnofen.main_qwdd.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talnofen.main_qwdd.R;
import com.talnofen.main_qwdd.utils.SignatureUtil;
import com.talnofen.main_qwdd.web.Html5WebView;
import com.support.common.baseui.BaseMvpFragment;
import com.support.mvp.di.component.AppComponent;

@Route(path = "/com/haizhuan/main_qwdd//fragment/home_news")
public class HomeNewsFragment extends BaseMvpFragment {

    @BindView(R.id.web_layout)
    protected FrameLayout mLayout;
    @BindView(R.id.web_sbr)
    protected ProgressBar mProgressBar;


    private Html5WebView mWebView;

    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_news;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initView() {
        ARouter.getInstance().inject(this);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在加载中，请稍等......");
        progressDialog.setCancelable(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is built from the application context, so it does not hold a reference to the
        // activity.
        mWebView = new Html5WebView(getContext().getApplicationContext());
        mWebView.setLayoutParams(layoutParams);
        mLayout.addView(mWebView);
        mWebView.setWebChromeClient(new Html5WebChromeClient());
        mWebView.setWebViewClient(webViewClient);
        // Page scripts reach the bridge's annotated methods through the global name "forInternal".
        mWebView.addJavascriptInterface(new JavaScriptInterfaceForQdd(), "forInternal");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Relies on initView having created mWebView.
        mWebView.loadUrl("https://news.app.example/#/");
    }


    private WebViewClient webViewClient = new Html5WebView.OwnHostWebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URL handling is left entirely to OwnHostWebViewClient.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown for each page load and hidden in onPageFinished.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }

    };

    class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100 and feeds the bar directly.
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url,
                                 final String message, final JsResult result) {
            // The page's alert is shown as a native, non-cancelable dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message)
                    .setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The result is confirmed at once, so the script carries on without waiting for the
            // button; returning true stops the WebView from showing its own alert.
            result.confirm();
            return true;
        }
    }


    private final class JavaScriptInterfaceForQdd {

        @JavascriptInterface
        public String getSignString(String timestamp) {
            return SignatureUtil.getSignatureString(timestamp);
        }

        @JavascriptInterface
        public String getLocalHeader() {
            return SignatureUtil.getLocalHeaderStr();
        }

    }


    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Loading an empty page first stops the current content before the history is cleared.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            // The view is taken out of its parent before destroy, then set to null so a second
            // onDestroy skips this block.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
