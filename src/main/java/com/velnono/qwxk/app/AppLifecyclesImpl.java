/*
 * Initializes the app's SDKs from the Application lifecycle. attachBaseContext installs MultiDex.
 * Unless it runs in LeakCanary's analysis process, onCreate sets up the ad manager, ARouter,
 * key-value storage, the push channel and UMConfigure. onCreate then stores RefWatcher.DISABLED in
 * the app component's extras under a keep key, which FragmentLifecycleCallbacksImpl reads when
 * fragments are destroyed.
 */
package com.velnono.qwxk.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.talnofen.main_qwdd.ui.splash.TTAdManagerHolder;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.base.delegate.AppLifecycles;
import com.support.mvp.integration.cache.IntelligentCache;
import com.support.mvp.utils.ArmsUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Application 生命周期回调，负责各 SDK 的初始化
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {
        MultiDex.install(base);//这里比 onCreate 先执行,常用于 MultiDex 初始化,插件化框架的初始化
    }

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        TTAdManagerHolder.init(application);
        ARouter.init(application);
        // Must be ready before anything reads storage, such as the token header that
        // GlobalHttpHandlerImpl adds to each request.
        KVStorage.initialize(application);
        // 初始化云推送通道
        initCloudChannel(application);
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE,"");
        // 内存泄露检测
        ArmsUtils.obtainAppComponentFromContext(application).extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
    }

    /**
     * Creates the channel first, then initializes the push service and registers. The outcome of
     * registration is only logged, so a failure leaves the app running without push.
     */
    private void initCloudChannel(Context applicationContext) {
        // 创建notificationChannel
        createNotificationChannel(applicationContext);
        PushServiceFactory.init(applicationContext);
        PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("dgapp", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("dgapp", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 创建通知渠道
     */
    private void createNotificationChannel(Context context) {
        // NotificationChannel exists only from API 26; older versions skip this step and need no
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = null;
            // Notifications must name channel id "1" to use this channel. Calling
            // createNotificationChannel again with an existing id does not change its importance.
            mChannel = new NotificationChannel("1",
                    "notification channel",
                    NotificationManager.IMPORTANCE_HIGH);
            // 配置通知渠道的属性
            mChannel.setDescription("notification description");
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds, starting with a
            // wait: 100 ms off, 200 ms on, 300 ms off, and so on.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

}
