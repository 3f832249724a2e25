/*
 * An immutable snapshot of what the Builder collected: base URL, global http handler and response
 * error listener. Builder setters return the builder for chaining and can be called repeatedly,
 * with the last value winning. build copies the current values into a new instance.
 */
package com.support.mvp.di.module;

import android.support.annotation.Nullable;

import com.support.mvp.http.BaseUrl;
import com.support.mvp.http.GlobalHttpHandler;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * ConfigModule#applyOptions 给出的全局配置
 */
public class GlobalConfigModule {
    private final BaseUrl mBaseUrl;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;

    /**
     * Copies values at build time, so later changes to the builder do not reach this instance.
     */
    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public BaseUrl baseUrl() {
        // Required but checked only when read, so a missing URL surfaces at first use, not at
        // build.
        if (mBaseUrl == null) throw new IllegalStateException("Base URL required, set it in ConfigModule#applyOptions");
        return mBaseUrl;
    }

    @Nullable
    public GlobalHttpHandler globalHttpHandler() {
        return mHandler;
    }

    /**
     * Returned as it was set; null when no module supplied one.
     */
    public ResponseErrorListener responseErrorListener() {
        return mErrorListener;
    }

    public static final class Builder {
        private BaseUrl baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;

        /**
         * Private so instances come only from GlobalConfigModule.builder().
         */
        private Builder() {
        }

        public Builder baseurl(BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
