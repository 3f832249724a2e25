/*
 * Holds the app-wide repository manager and error handler, both built once from the global config
 * in the constructor, plus a mutable map for shared extras.
 */
package com.support.mvp.di.component;

import android.app.Application;
import android.support.annotation.NonNull;

import com.support.mvp.di.module.GlobalConfigModule;
import com.support.mvp.integration.RepositoryManager;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 全局单例的组件，由 BaseApplication 在 onCreate 时创建，
 * 通过 ArmsUtils#obtainAppComponentFromContext 获取
 */
public class AppComponent {
    private final RepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    /**
     * A plain HashMap handed out by extras() itself, so callers change it in place and must
     * synchronise it themselves if they use it from several threads.
     */
    private final Map<String, Object> mExtras = new HashMap<>();

    public AppComponent(@NonNull Application application, @NonNull GlobalConfigModule config) {
        this.mRepositoryManager = new RepositoryManager(config);
        // The RxErrorHandler receives the application and the response error listener that
        // ConfigModule#applyOptions set.
        this.mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.responseErrorListener())
                .build();
    }

    /**
     * 存放任意全局数据
     */
    @NonNull
    public Map<String, Object> extras() {
        return mExtras;
    }

    @NonNull
    public RepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @NonNull
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }
}
