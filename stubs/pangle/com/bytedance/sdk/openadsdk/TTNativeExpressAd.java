package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's express (template) ad, as named by the Cocos screens' express-ad listener.
 */
public interface TTNativeExpressAd {
}
