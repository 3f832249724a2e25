/*
 * Stand-in for the Pangle (TT, openadsdk) ad SDK: the "dislike" dialog of an ad, named as a type
 * only.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
}
