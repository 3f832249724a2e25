/*
 * Wraps one private SharedPreferences file, kv_default, behind a process-wide instance that
 * initialize must create before getDefault is used. Strings and booleans map directly. A
 * Parcelable is written into a Parcel, its bytes are Base64-encoded on one line and saved as a
 * string, and on read they are decoded and rebuilt through the class's static CREATOR. All writes
 * use apply, so memory is updated at once and disk is written asynchronously.
 */
package com.support.common.util.kv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

/**
 * 键值存储（SharedPreferences）。须先在 Application 中 {@link #initialize(Application)}，
 * 之后通过 {@link #getDefault()} 使用。Parcelable 以 Parcel 字节保存，读取时用该类的 CREATOR 重建
 */
public class KVStorage {
    /**
     * Replaced on each initialize call; getDefault throws until the first call.
     */
    private static KVStorage sDefault;

    private final SharedPreferences mPreferences;

    private KVStorage(SharedPreferences preferences) {
        this.mPreferences = preferences;
    }

    public static void initialize(@NonNull Application application) {
        sDefault = new KVStorage(application.getSharedPreferences("kv_default", Context.MODE_PRIVATE));
    }

    public static KVStorage getDefault() {
        if (sDefault == null) throw new IllegalStateException("KVStorage.initialize(Application) first");
        return sDefault;
    }

    public void saveString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void saveParcelable(String key, @Nullable Parcelable value) {
        // Saving null deletes the key, so a later getParcelable returns its default.
        if (value == null) {
            remove(key);
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // NO_WRAP keeps the string on one line, and getParcelable decodes with the same flag.
            saveString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            // Parcels come from a pool; recycling in finally returns one even when writeToParcel
            // throws.
            parcel.recycle();
        }
    }

    /**
     * 没有保存过或无法重建时返回 defValue
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T getParcelable(String key, Class<T> clazz, @Nullable T defValue) {
        String saved = mPreferences.getString(key, null);
        if (saved == null) {
            return defValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(saved, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end, so it is reset to 0 before reading.
            parcel.setDataPosition(0);
            // Reads the public static CREATOR field by reflection; a class without one throws
            // NoSuchFieldException, which leads to defValue.
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) clazz.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defValue;
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
