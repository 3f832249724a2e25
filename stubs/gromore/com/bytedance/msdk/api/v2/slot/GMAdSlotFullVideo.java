/*
 * A chained builder fills one slot's fields; build hands back that same object each time.
 */
package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for GroMore's full-screen video slot: network options, user id, orientation.
 */
public class GMAdSlotFullVideo {
    GMAdSlotGDTOption gdtOption;
    GMAdSlotBaiduOption baiduOption;
    String userID;
    int orientation;

    public static class Builder {
        private final GMAdSlotFullVideo slot = new GMAdSlotFullVideo();

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            slot.gdtOption = option;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            slot.baiduOption = option;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public GMAdSlotFullVideo build() {
            return slot;
        }
    }
}
