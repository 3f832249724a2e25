package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in for HumeSDK, which reads the sub-channel that Ocean Engine's distribution writes into
 * the installed APK. Packages built here carry no such channel, so there is none to read.
 */
public class HumeSDK {
    /** The package's sub-channel, or null when it has none. */
    public static String getChannel(Context context) {
        return null;
    }
}
