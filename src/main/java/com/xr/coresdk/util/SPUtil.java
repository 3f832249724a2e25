/*
 * Wraps the app's default SharedPreferences so callers can store, read, remove and list values of
 * the basic types. The typed accessor is chosen from the runtime type of the value or default
 * passed in. Every method first re-fetches the default preferences with the instance's Context and
 * creates an editor. Both are stored in static fields that all instances share.
 */
package com.xr.coresdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Map;

public class SPUtil {
    public static final String APPID = "gdt_appId";
    /**
     * Context used on every call to look up the default preferences; it is kept for the life of
     * the instance.
     */
    private Context mContext;

    /**
     * Static, so each call on any instance overwrites these fields; they hold whatever the latest
     * call fetched rather than per-instance state.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static final String TAG="SharedPreference";


    public SPUtil(Context context) {
        mContext = context;
    }

    /**
     * Picks the typed putter from the value's runtime type. For example, put("n", 5) stores an
     * int, while put("k", 2.5) passes a Double, which falls to the string branch and stores "2.5".
     */
    public void put(String key ,Object object){
        SPUtil.preferences=PreferenceManager.getDefaultSharedPreferences(mContext);
        editor= SPUtil.preferences.edit();
        if(editor!=null){
            if (object instanceof String) {
                editor.putString(key, (String) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else {
                editor.putString(key, object.toString());
            }
            // apply updates memory at once and writes to disk in the background, unlike remove and
            // clear below, which call commit.
            editor.apply();
        }else {
            Log.e(TAG, "请重试");
        }

    }

    /**
     * The default's runtime type selects both the getter and the boxed type returned, so get("n",
     * 0) returns an Integer; callers must pass a default of the same type that was stored.
     */
    public Object get(String key ,Object defaultObject){
        SPUtil.preferences=PreferenceManager.getDefaultSharedPreferences(mContext);
        editor= SPUtil.preferences.edit();
        if(SPUtil.preferences!=null){
            if (defaultObject instanceof String) {
                return SPUtil.preferences.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return SPUtil.preferences.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return SPUtil.preferences.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return SPUtil.preferences.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return SPUtil.preferences.getLong(key, (Long) defaultObject);
            } else {
                // Any other default type reads the key as a string with null as the fallback,
                // matching put's toString branch but ignoring the given default.
                return SPUtil.preferences.getString(key, null);
            }
        }else {
            Log.e(TAG, "请重试");
        }
        return null;
    }

    public void remove(String key){
        SPUtil.preferences=PreferenceManager.getDefaultSharedPreferences(mContext);
        editor= SPUtil.preferences.edit();
        if(editor!=null) {
            editor.remove(key);
            // commit writes synchronously on the calling thread before returning.
            editor.commit();
        }else {
            Log.e(TAG, "请重试");
        }
    }

    public void clear() {
        SPUtil.preferences=PreferenceManager.getDefaultSharedPreferences(mContext);
        editor= SPUtil.preferences.edit();
        if(editor!=null) {
            // Removes every key in the default preferences file, not only keys written through
            // this class.
            editor.clear();
            editor.commit();
        }else {
            Log.e(TAG, "请重试");
        }
    }

    /**
     * Returns true if the key holds a value of any type.
     */
    public Boolean contain(String key) {
        SPUtil.preferences=PreferenceManager.getDefaultSharedPreferences(mContext);
        editor= SPUtil.preferences.edit();
        if(SPUtil.preferences!=null) {
            return SPUtil.preferences.contains(key);
        }else {
            Log.e(TAG, "请重试");
        }
        return false;
    }


    /**
     * Returns the whole key-to-value map of the default preferences.
     */
    public Map<String, ?> getAll() {
        SPUtil.preferences=PreferenceManager.getDefaultSharedPreferences(mContext);
        editor= SPUtil.preferences.edit();
        if(SPUtil.preferences!=null) {
            return SPUtil.preferences.getAll();
        }else {
            Log.e(TAG, "请重试");
        }
        return null;
    }



}
