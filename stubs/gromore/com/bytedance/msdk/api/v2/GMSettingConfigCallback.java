package com.bytedance.msdk.api.v2;

/**
 * Stand-in for GroMore's callback of a loaded ad configuration.
 */
public interface GMSettingConfigCallback {
    void configLoad();
}
