/*
 * Static helpers for a placeholder view that stands in for the status bar: they read the system
 * status bar height and give the view that height and a colour.
 */
package com.support.common.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态栏工具
 */
public final class BarUtils {

    private BarUtils() {
        // Throwing blocks instantiation even through reflection.
        throw new AssertionError();
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform dimen by name; getIdentifier returns 0 when it is absent, and the
        // method then returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 把假状态栏设为状态栏的高度并显示为给定颜色，alpha 为颜色的不透明度
     */
    public static void setStatusBarColor(View fakeStatusBar, @ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        if (fakeStatusBar == null) return;
        ViewGroup.LayoutParams layoutParams = fakeStatusBar.getLayoutParams();
        // The view must already have layout params, for example from being in a parent, or this
        // line fails on null.
        layoutParams.height = getStatusBarHeight();
        fakeStatusBar.setLayoutParams(layoutParams);
        // Keeps the colour's RGB and replaces its alpha: colour 0xFF336699 with alpha 128 becomes
        // 0x80336699.
        fakeStatusBar.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        fakeStatusBar.setVisibility(View.VISIBLE);
    }
}
