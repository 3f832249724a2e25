/*
 * Sits in OkHttp's interceptor chain around every call. Before sending, it lets the global handler
 * swap the request, logs method and URL, and proceeds. When the response body is JSON, it reads a
 * copy of the text and gives that text and the response to the handler, whose returned response
 * goes back up the chain. With no handler, the request and response pass through unchanged and
 * only the request line is logged.
 */
package com.support.mvp.http.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.support.mvp.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * OkHttp 拦截器：请求前交给 {@link GlobalHttpHandler#onHttpRequestBefore}，
 * 拿到结果后把 json 结果交给 {@link GlobalHttpHandler#onHttpResultResponse}
 */
public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = mHandler == null ? chain.request() : mHandler.onHttpRequestBefore(chain, chain.request());
        Timber.tag("Request").d("%s %s", request.method(), request.url());
        Response response = chain.proceed(request);
        if (mHandler == null) {
            return response;
        }
        ResponseBody body = response.body();
        // Stays null for bodyless or non-JSON responses, so the handler must accept a null result.
        String result = null;
        if (body != null && isJson(body.contentType())) {
            // peekBody 读取副本，原 body 仍可被 Retrofit 读取
            result = response.peekBody(Long.MAX_VALUE).string();
            Timber.tag("Request").d("%s %s -> %s", request.method(), request.url(), result);
        }
        return mHandler.onHttpResultResponse(result, chain, response);
    }

    /**
     * Matches any subtype containing "json" in any case, so "application/vnd.api+json" counts; a
     * null type or subtype gives false.
     */
    public static boolean isJson(@Nullable MediaType mediaType) {
        return mediaType != null && mediaType.subtype() != null
                && mediaType.subtype().toLowerCase().contains("json");
    }
}
