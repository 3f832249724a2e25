package com.support.mvp.mvp;

/**
 * MVP 中 View 的接口。实现者须是 Activity 或 Fragment（生命周期提供者），
 * 见 {@link com.support.mvp.utils.RxLifecycleUtils#bindToLifecycle(IView)}
 */
public interface IView {

    /**
     * 显示加载，默认不做任何事
     */
    default void showLoading() {

    }

    /**
     * 隐藏加载，默认不做任何事
     */
    default void hideLoading() {

    }
}
