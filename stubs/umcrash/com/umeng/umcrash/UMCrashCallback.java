package com.umeng.umcrash;

/**
 * Stand-in for Umeng crash's callback: the text it returns is attached to a crash report.
 */
public interface UMCrashCallback {
    String onCallback();
}
