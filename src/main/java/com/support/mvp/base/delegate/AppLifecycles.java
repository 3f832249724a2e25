/*
 * Three hooks that mirror Application callbacks. attachBaseContext runs before the AppComponent
 * exists, so only onCreate and later can use it.
 */
package com.support.mvp.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Application 生命周期回调，由 {@link com.support.mvp.integration.ConfigModule} 注册，
 * BaseApplication 在对应的生命周期里逐个调用
 */
public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
