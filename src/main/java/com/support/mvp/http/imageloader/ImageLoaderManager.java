/*
 * A singleton that passes image requests to Glide. It either sets the loaded image as a view's
 * background through a custom target, or loads a circle-cropped image into the view with
 * placeholder and error drawables.
 */
package com.support.mvp.http.imageloader;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载，交给 Glide
 */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    /**
     * 把图片设为 view 的背景
     */
    public void displayBackground(@NonNull ImageView view, @Nullable String url) {
        // Glide.with(view) ties the request to the lifecycle of the fragment or activity that
        // holds the view.
        Glide.with(view).load(url).into(new CustomViewTarget<ImageView, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            // A failed load leaves the current background as it is.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // When Glide clears the request, the background is set to the placeholder, which
                // is null since none is set, and that removes the image.
                view.setBackground(placeholder);
            }
        });
    }

    /**
     * 圆形图片，加载中显示 placeholder，失败显示 error
     */
    public void displayCircleImage(@NonNull ImageView view, @Nullable String url,
                                   @DrawableRes int placeholder, @DrawableRes int error) {
        // circleCropTransform crops the image to a circle. The placeholder shows while loading and
        // the error drawable on failure; with no fallback set, a null url also ends in the error
        // drawable.
        Glide.with(view).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(error))
                .into(view);
    }
}
