package com.support.mvp.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 处理每一次 http 请求与结果，由 {@link com.support.mvp.http.log.RequestInterceptor} 调用
 */
public interface GlobalHttpHandler {

    /**
     * 拿到请求结果，httpResult 为 json 结果文本（不是 json 时为 null）
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /**
     * 请求之前，可修改请求（如添加 header）
     */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
