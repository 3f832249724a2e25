package com.support.mvp.integration;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.support.mvp.base.delegate.AppLifecycles;
import com.support.mvp.di.module.GlobalConfigModule;

import java.util.List;

/**
 * 框架的全局配置。实现类在 AndroidManifest.xml 中以
 * {@code <meta-data android:name="实现类全名" android:value="ConfigModule"/>} 声明，
 * 由 BaseApplication 在 attachBaseContext 时读取
 */
public interface ConfigModule {
    String MANIFEST_VALUE = "ConfigModule";

    /**
     * 配置 base URL、网络请求的全局处理与错误监听
     */
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles);

    /**
     * 注册到每个 FragmentActivity 的 FragmentManager 上
     */
    void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
