package com.kwad.sdk.api;

/**
 * Stand-in for Kuaishou's feed ad, as named by the Cocos screens' express-ad listener.
 */
public interface KsFeedAd {
}
