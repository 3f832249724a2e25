package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for GroMore's GDT-specific slot options (none are set by the app).
 */
public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
