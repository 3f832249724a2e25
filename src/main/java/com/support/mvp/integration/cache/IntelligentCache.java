/*
 * Builds extras keys with the Keep= prefix; for example "user" becomes "Keep=user".
 */
package com.support.mvp.integration.cache;

import android.support.annotation.NonNull;

/**
 * AppComponent#extras() 中需要长期保留的数据使用此前缀的 key
 */
public class IntelligentCache {
    private static final String KEY_KEEP = "Keep=";

    private IntelligentCache() {
    }

    @NonNull
    public static String getKeyOfKeep(@NonNull String key) {
        return KEY_KEEP + key;
    }
}
