package com.bytedance.msdk.api.reward;

import java.util.Map;

/**
 * Stand-in for GroMore's reward of a watched video.
 */
public interface RewardItem {
    /** Extra data of the network that served the ad (key "adnName"), or null. */
    Map<String, Object> getCustomData();
}
