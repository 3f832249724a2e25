package com.umeng.umcrash;

import android.util.Log;

/**
 * Stand-in for Umeng crash reporting. There is no crash backend here: an uncaught exception is
 * logged with the registered callback's text, then handed to the handler that was there before.
 */
public class UMCrash {
    private static UMCrashCallback sCallback;
    private static boolean sInstalled;

    public static synchronized void registerUMCrashCallback(UMCrashCallback callback) {
        sCallback = callback;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                UMCrashCallback callback = sCallback;
                Log.e("UMCrash", "crash: " + (callback == null ? "" : callback.onCallback()), e);
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
