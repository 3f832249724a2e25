package com.support.mvp.http;

import android.support.annotation.NonNull;

import okhttp3.HttpUrl;

/**
 * 提供 Retrofit 的 base URL，在第一次请求前才读取
 */
public interface BaseUrl {
    @NonNull
    HttpUrl url();
}
