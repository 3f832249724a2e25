package com.xr.coresdk.report;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad-mediation SDK's event reporter: there is no report backend here, so each
 * event is logged and kept, in order, as one line of its fields joined by "|".
 */
public class ReportUtil {
    private static final String TAG = "ReportUtil";
    private static final ReportUtil INSTANCE = new ReportUtil();
    private final List<String> events = new ArrayList<>();

    public static ReportUtil getInstance() {
        return INSTANCE;
    }

    public void addEvent(String type, String name) {
        record(type, name);
    }

    public void sendEvent(String channel, String appId, String adId, String type, String name, String platformId,
                          String ritId, String ecpm, String imei, String androidId, String oaid, String mac) {
        record(type, name, platformId, ritId, ecpm, channel, appId, adId, imei, androidId, oaid, mac);
    }

    /** The events reported so far, oldest first. */
    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    private synchronized void record(String... fields) {
        String line = TextUtils.join("|", Arrays.asList(fields));
        Log.d(TAG, line);
        events.add(line);
    }
}
