/*
 * Builder setters record one reward video slot's sound, network options, reward, user id, surface
 * and orientation; build returns that same slot, so setting more after build changes it.
 */
package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for GroMore's reward video slot: sound, network options, reward, user id, surface,
 * orientation.
 */
public class GMAdSlotRewardVideo {
    boolean muted;
    float volume;
    GMAdSlotGDTOption gdtOption;
    GMAdSlotBaiduOption baiduOption;
    String rewardName;
    int rewardAmount;
    String userID;
    boolean useSurfaceView;
    int orientation;

    public static class Builder {
        private final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            slot.gdtOption = option;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            slot.baiduOption = option;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            slot.useSurfaceView = useSurfaceView;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return slot;
        }
    }
}
