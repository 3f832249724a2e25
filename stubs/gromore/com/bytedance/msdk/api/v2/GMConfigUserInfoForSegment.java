package com.bytedance.msdk.api.v2;

/**
 * Stand-in for GroMore's audience segment of the user: here only the channel.
 */
public class GMConfigUserInfoForSegment {
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
