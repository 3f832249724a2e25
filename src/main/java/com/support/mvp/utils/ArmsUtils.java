/*
 * Static helpers for user messages and for reaching the AppComponent. snackbarText hops to the
 * main thread and picks a Snackbar on the current activity or a Toast. makeText shows a short
 * Toast on the caller's thread. obtainAppComponentFromContext casts the application context to
 * BaseApplication and returns its component.
 */
package com.support.mvp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

import com.support.mvp.base.BaseApplication;
import com.support.mvp.di.component.AppComponent;

/**
 * 框架常用工具
 */
public final class ArmsUtils {

    private ArmsUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 在当前显示的 Activity 上以 Snackbar 显示文字，没有 Activity 在前台时用 Toast；可在任意线程调用
     */
    public static void snackbarText(String text) {
        // The current activity is looked up when the posted task runs on the main thread, not when
        // snackbarText is called.
        new Handler(Looper.getMainLooper()).post(() -> {
            BaseApplication application = BaseApplication.getBaseApplication();
            Activity activity = application.getCurrentActivity();
            // A missing or finishing activity falls back to a Toast on the application context.
            if (activity != null && !activity.isFinishing()) {
                Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
            } else {
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        // Works from any context of the app, but throws ClassCastException if the application is
        // not a BaseApplication.
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }
}
