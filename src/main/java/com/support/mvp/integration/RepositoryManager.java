/*
 * Hands out Retrofit service proxies for interface classes. The first request builds one Retrofit
 * from the config's base URL, with an OkHttp client carrying a RequestInterceptor for the global
 * HTTP handler. Each interface is created once and then served from the map. The synchronized
 * obtain method is the only caller of retrofit(), so it guards both the map and the lazy build.
 */
package com.support.mvp.integration;

import android.support.annotation.NonNull;

import com.support.mvp.di.module.GlobalConfigModule;
import com.support.mvp.http.log.RequestInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 管理 Retrofit 服务。Retrofit 在第一次取服务时才以配置的 base URL 创建，服务按接口类缓存
 */
public class RepositoryManager {
    private final GlobalConfigModule mConfig;
    /**
     * Keyed by the interface class; a second request for the same class returns the same proxy.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(@NonNull GlobalConfigModule config) {
        this.mConfig = config;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        T retrofitService = (T) mServices.get(service);
        if (retrofitService == null) {
            retrofitService = retrofit().create(service);
            mServices.put(service, retrofitService);
        }
        return retrofitService;
    }

    /**
     * The config is read only on the first build, so later changes to its base URL or handler
     * don't reach the cached Retrofit.
     */
    private Retrofit retrofit() {
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(mConfig.globalHttpHandler()))
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mConfig.baseUrl().url())
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
