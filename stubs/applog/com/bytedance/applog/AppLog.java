package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppLog (Ocean Engine's analytics SDK). There is no analytics backend here: it keeps
 * the settings it was started with and logs and keeps each event.
 */
public class AppLog {
    private static final String TAG = "AppLog";
    private static InitConfig sConfig;
    private static boolean sEncryptAndCompress;
    private static final List<String> sEvents = new ArrayList<>();

    public static void setEncryptAndCompress(boolean enable) {
        sEncryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        Log.d(TAG, "init " + config.getAid() + " channel " + config.getChannel() + " encrypt " + sEncryptAndCompress);
    }

    /** The settings of the last init, or null before it. */
    public static InitConfig getInitConfig() {
        return sConfig;
    }

    /** Records an event with its parameters. */
    public static void onEventV3(String event, JSONObject params) {
        String line = event + (params == null ? "" : " " + params);
        Log.d(TAG, line);
        synchronized (sEvents) {
            sEvents.add(line);
        }
    }

    /** The events recorded so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (sEvents) {
            return new ArrayList<>(sEvents);
        }
    }
}
