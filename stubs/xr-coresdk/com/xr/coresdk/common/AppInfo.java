package com.xr.coresdk.common;

/**
 * Stand-in for the ad-mediation SDK's app info: the ids the screens set and the ad slots read.
 */
public class AppInfo {
    /** "appId_channel", set by the splash screen. */
    public static String appId = "";
    /** The user's uuid, sent as the user id of reward and full-video slots. */
    public static String userId = "";
}
