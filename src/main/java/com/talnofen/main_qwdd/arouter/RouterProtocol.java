/*
 * Builds deep-link Uris on the app's own scheme and host and uses them to open the shared common
 * page, which receives a fragment tag as a query parameter. Builder sets that tag once, takes more
 * query pairs through chained calls, then navigates.
 */
package com.talnofen.main_qwdd.arouter;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Desc ARouter 协议
 */
public class RouterProtocol {

    public static final String URL_CY = "qwddar";
    public static final String HOST_CY = "m.qwdd.com";

    /**
     * 构建 ARouter 需要的 Build 对象
     *
     * @param path 路径
     * @return ARouter Build
     */
    public static Uri.Builder createUriBuilder(String path) throws Throwable {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(URL_CY);
        builder.authority(HOST_CY);
        // The path, usually an ARouterPath constant, is what ARouter matches against registered
        // routes.
        builder.path(path);
        return builder;
    }

    /**
     * 构建模块间协议对象(用于模块间 CY 直接跳转的 Builder)
     */
    public static final class Builder {
        private Uri.Builder mBuilder = null;

        public Builder(String tag) {
            try {
                // Every Builder targets COMMON_ACTIVITY, with the tag carried under
                // FRAGMENT_PATH_PARAKEY.
                mBuilder = createUriBuilder(ARouterPath.COMMON_ACTIVITY)
                        .appendQueryParameter(ARouterPath.FRAGMENT_PATH_PARAKEY, tag);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public Builder appendQueryParameter(String key, String value) {
            this.mBuilder.appendQueryParameter(key, value);
            return this;
        }

        public void gotoCommonPageByFragment(Context context){
            // The Uri is assembled at this call, so pairs appended later only reach a later call.
            ARouter.getInstance()
                    .build(mBuilder.build())
                    .navigation(context);
        }
    }
}
