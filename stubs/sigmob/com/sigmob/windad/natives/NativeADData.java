package com.sigmob.windad.natives;

/**
 * Stand-in for Sigmob's native ad data, as named by the Cocos screens' express-ad listener.
 */
public interface NativeADData {
}
