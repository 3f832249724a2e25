/*
 * Supplies the framework's global settings: a lazily read base URL, the global HTTP handler and
 * the response error listener, and registers one app-lifecycle and one fragment-lifecycle
 * callback.
 */
package com.velnono.qwxk.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.talnofen.main_qwdd.model.api.Api;
import com.support.mvp.base.delegate.AppLifecycles;
import com.support.mvp.di.module.GlobalConfigModule;
import com.support.mvp.integration.ConfigModule;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * ================================================
 * App 的全局配置，在 AndroidManifest.xml 中以 meta-data 声明。
 * base URL 取系统属性 qwxk.server（在第一次请求前读取），未设置时为 {@link Api#APP_DOMAIN}
 *
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // HttpUrl.get throws IllegalArgumentException if the qwxk.server value, or APP_DOMAIN when
        // it is unset, is not a well-formed http or https URL.
        builder.baseurl(() -> HttpUrl.get(System.getProperty("qwxk.server", Api.APP_DOMAIN)))
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl());
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // The list is owned by the framework; this module only adds its own entry to it.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
