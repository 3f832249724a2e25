/*
 * Stand-in for the Aliyun push SDK: the push channel. The stand-in registers the device at once and
 * keeps the aliases bound to it; each call answers success. listAliases answers them comma-separated.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    void listAliases(CommonCallback callback);
}
