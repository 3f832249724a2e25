/*
 * Returns the RxLifecycle transformer of a view that is also a LifecycleProvider, so a stream
 * composed with it ends by that provider's own bindToLifecycle rules. Any other IView gets an
 * IllegalArgumentException instead of a transformer.
 */
package com.support.mvp.utils;

import android.support.annotation.NonNull;

import com.support.mvp.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 绑定 RxJava 与 View 的生命周期，View 销毁时结束订阅
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * view 须是 BaseMvpActivity 或 MvpFragment（生命周期提供者）
     */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider) view).bindToLifecycle();
        }
        throw new IllegalArgumentException("view isn't LifecycleProvider");
    }
}
