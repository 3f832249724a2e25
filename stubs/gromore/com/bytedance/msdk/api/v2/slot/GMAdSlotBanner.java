package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for GroMore's banner slot: size, image size, refresh time, close button.
 */
public class GMAdSlotBanner {
    int bannerSize;
    int width;
    int height;
    int refreshTime;
    boolean allowShowCloseBtn;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int bannerSize) {
            slot.bannerSize = bannerSize;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setRefreshTime(int refreshTime) {
            slot.refreshTime = refreshTime;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            slot.allowShowCloseBtn = allow;
            return this;
        }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
