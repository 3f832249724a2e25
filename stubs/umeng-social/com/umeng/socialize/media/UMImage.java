/*
 * Stand-in for Umeng social (com.umeng.socialize): an image to share, here from a resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
