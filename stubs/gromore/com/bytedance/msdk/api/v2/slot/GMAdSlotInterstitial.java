/*
 * Builder setters fill one interstitial slot's options, image size and volume; build returns that
 * same slot.
 */
package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for GroMore's interstitial slot: network options, image size, volume.
 */
public class GMAdSlotInterstitial {
    GMAdSlotGDTOption gdtOption;
    GMAdSlotBaiduOption baiduOption;
    int width;
    int height;
    float volume;

    public static class Builder {
        private final GMAdSlotInterstitial slot = new GMAdSlotInterstitial();

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            slot.gdtOption = option;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            slot.baiduOption = option;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public GMAdSlotInterstitial build() {
            return slot;
        }
    }
}
