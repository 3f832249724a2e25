package com.xr.coresdk.httputils;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for the ad-mediation SDK's HTTP callbacks: {@link UrlHttpUtil} calls them on the main
 * thread, with the reply turned into T by {@link #onParseResponse}.
 */
public abstract class CallBackUtil<T> {

    /** A failed request: the HTTP status, or 0 when no reply came, and the reason. */
    public abstract void onFailure(int errorCode, String msg);

    public abstract void onResponse(T response);

    abstract T onParseResponse(Response response) throws IOException;

    /** The reply body as a string. */
    public abstract static class CallBackString extends CallBackUtil<String> {
        @Override
        String onParseResponse(Response response) throws IOException {
            return response.body().string();
        }
    }
}
