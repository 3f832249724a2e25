package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for GroMore's Baidu-specific slot options (none are set by the app).
 */
public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
