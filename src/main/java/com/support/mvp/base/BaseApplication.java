/*
 * In attachBaseContext, instantiates every ConfigModule named in the manifest meta-data and lets
 * each fill one shared GlobalConfigModule builder and add AppLifecycles and fragment callbacks to
 * its lists. onCreate then builds the AppComponent from that config, installs an activity tracker
 * and forwards onCreate to each AppLifecycles; attachBaseContext and onTerminate are forwarded the
 * same way. The tracker registers the collected fragment callbacks on each FragmentActivity as it
 * is created and keeps the resumed activity. Modules act only in attachBaseContext, so the config
 * is complete before AppComponent is built.
 */
package com.support.mvp.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.support.mvp.base.delegate.AppLifecycles;
import com.support.mvp.di.component.AppComponent;
import com.support.mvp.di.module.GlobalConfigModule;
import com.support.mvp.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 框架的 Application：读取 AndroidManifest.xml 中声明的 {@link ConfigModule}，创建 {@link AppComponent}，
 * 在各生命周期调用其注册的 {@link AppLifecycles}，并为每个 FragmentActivity 注册其 Fragment 生命周期回调
 */
public class BaseApplication extends Application {
    /**
     * Set in attachBaseContext, so getBaseApplication returns null before that point.
     */
    private static BaseApplication mBaseApplication;

    /**
     * Filled only while modules are parsed in attachBaseContext and then iterated at each
     * forwarded lifecycle step.
     */
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private GlobalConfigModule mGlobalConfigModule;
    private AppComponent mAppComponent;
    /**
     * Written only by ActivityTracker: the last resumed activity, cleared when that same activity
     * stops or is destroyed.
     */
    private Activity mCurrentActivity;

    public static BaseApplication getBaseApplication() {
        return mBaseApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mBaseApplication = this;
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // All modules share one builder, so a later module's setter overwrites a value an earlier
        // one set.
        for (ConfigModule module : parseConfigModules(base)) {
            module.applyOptions(base, builder);
            module.injectAppLifecycle(base, mAppLifecycles);
            module.injectFragmentLifecycle(base, mFragmentLifecycles);
        }
        mGlobalConfigModule = builder.build();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcode 在 APK 中由其 manifest 里的 provider（androidx）初始化，这里没有该 provider
        Utils.init(this);
        // AppComponent needs the finished config, so it is created here rather than in
        // attachBaseContext, and getAppComponent throws if it is called earlier.
        mAppComponent = new AppComponent(this, mGlobalConfigModule);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    public AppComponent getAppComponent() {
        if (mAppComponent == null) throw new IllegalStateException("AppComponent is created in Application#onCreate");
        return mAppComponent;
    }

    /**
     * 当前在前台的 Activity，没有时为 null
     */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * meta-data 中值为 "ConfigModule" 的条目，其名字是实现类的全名
     */
    private static List<ConfigModule> parseConfigModules(Context context) {
        // Only entries whose value equals ConfigModule.MANIFEST_VALUE count. The key must name a
        // class with an accessible no-arg constructor, or the failure is rethrown and startup
        // stops.
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (ConfigModule.MANIFEST_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to parse ConfigModule", e);
        }
        return modules;
    }

    /**
     * Registered once in onCreate; it attaches fragment callbacks to new activities and tracks the
     * foreground activity.
     */
    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    // true makes the callbacks fire for child fragments nested in other fragments
                    // as well.
                    fm.registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume overwrites it, so it holds the most recently resumed activity.
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Compared by identity so an older activity stopping after a newer one resumed does
            // not clear the newer one. For A then B, B resumes before A stops, so A's stop leaves
            // B set.
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The same identity check on destroy drops the reference, so a destroyed activity is
            // not returned.
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }
    }
}
