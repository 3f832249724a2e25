package com.xr.coresdk.httputils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the ad-mediation SDK's HTTP helper, handing on to OkHttp. When the JVM system
 * property {@code qwxk.server} holds a base URL, every request goes to that scheme, host and port
 * with its own path kept.
 */
public class UrlHttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** POSTs the JSON with the given headers and answers on the main thread. */
    public static <T> void postJson(String url, String json, Map<String, String> headers, final CallBackUtil<T> callBack) {
        Request.Builder builder = new Request.Builder().url(target(url)).post(RequestBody.create(JSON, json));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, 0, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callBack, response.code(), response.message());
                        return;
                    }
                    final T result = callBack.onParseResponse(response);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result);
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, response.code(), String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(final CallBackUtil<?> callBack, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(code, msg);
            }
        });
    }

    private static HttpUrl target(String url) {
        HttpUrl fixed = HttpUrl.get(url);
        String server = System.getProperty("qwxk.server");
        if (server == null || server.isEmpty()) {
            return fixed;
        }
        HttpUrl base = HttpUrl.get(server);
        return fixed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
