/*
 * Stand-in for the Aliyun push SDK: init starts a fresh push channel for the app (a device id and
 * no aliases); getCloudPushService gives it.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class PushServiceFactory {
    private static CloudPushService sService;

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        sService = new LocalPushService();
    }

    public static CloudPushService getCloudPushService() {
        if (sService == null) throw new IllegalStateException("PushServiceFactory.init first");
        return sService;
    }

    private static final class LocalPushService implements CloudPushService {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private final Set<String> aliases = new LinkedHashSet<>();

        @Override
        public void register(Context context, CommonCallback callback) {
            // Answers at once on the caller's thread with an id made locally. The Aliyun SDK
            // registers the device with its servers and answers later.
            callback.onSuccess(deviceId);
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            aliases.add(alias);
            callback.onSuccess(alias);
        }

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            aliases.remove(alias);
            callback.onSuccess(alias);
        }

        @Override
        public synchronized void listAliases(CommonCallback callback) {
            callback.onSuccess(TextUtils.join(",", aliases));
        }
    }
}
