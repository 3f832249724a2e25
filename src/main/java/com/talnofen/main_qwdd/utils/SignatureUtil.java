/*
 * Builds the strings the app needs to sign requests and describe the device. One method hashes a
 * caller's timestamp together with the app's signing-certificate SHA1. Another gathers app,
 * device, location and token values into a JSON header object; its latitude and longitude come
 * from the AppConstant fields that MainUtil.getLocation fills. The other two turn an object's
 * fields into a map and join that map's values in sorted key order into one string.
 */
package com.talnofen.main_qwdd.utils;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.talnofen.main_qwdd.model.AppConstant;
import com.support.common.util.kv.KVStorage;
import com.support.mvp.base.BaseApplication;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SignatureUtil {

    /**
     * The first certificate SHA1 is lowercased with its colons removed, for example "AB:CD"
     * becomes "abcd". It is appended after the timestamp, and the SHA1 of that joined text is
     * returned as lowercase hex.
     */
    public static String getSignatureString(String mTimestamp) {
        String sign = AppUtils.getAppSignaturesSHA1().get(0);
        sign = sign.toLowerCase().replace(":", "");
        Log.e("---test---", mTimestamp);

        return EncryptUtils.encryptSHA1ToString(mTimestamp+sign).toLowerCase();
    }

    /**
     * Values come from live lookups each call; the token falls back to an empty string when none
     * is stored, and because a HashMap is used the key order in the JSON is not fixed.
     */
    public static String getLocalHeaderStr(){

        Map<String,String> headers = new HashMap<>();

        headers.put("appVersion", String.valueOf(AppUtils.getAppVersionName()));
        headers.put("channel", MainUtil.getUmengChannel(BaseApplication.getBaseApplication()));
        // These are the doubles in AppConstant turned into text, so before any location fix they
        // hold whatever those fields started with.
        headers.put("latitude", String.valueOf(AppConstant.latitude));
        headers.put("longitude", String.valueOf(AppConstant.longitude));
        headers.put("mac", DeviceUtils.getMacAddress());
        headers.put("mobileUnique", DeviceUtils.getUniqueDeviceId());
        headers.put("packageName", AppUtils.getAppPackageName());
        headers.put("phModel", DeviceUtils.getModel());
        headers.put("phSys", "1");
        headers.put("phSysVersion", DeviceUtils.getSDKVersionName());
        headers.put("source", "");
        headers.put("token", KVStorage.getDefault().getString("qwdd_token",""));

        return GsonUtils.toJson(headers);
    }


    /**
     * Reads only the fields declared on the object's own runtime class, static ones included and
     * superclass ones excluded, and puts "" in place of any null value; entry order follows
     * getDeclaredFields, which Java does not fix.
     */
    public static Map<String, Object> getObjectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new LinkedHashMap<>();
        Class<?> cla = obj.getClass();
        System.out.println(cla);
        Field[] fields = cla.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();
            Object value = field.get(obj);
            if(value == null){
                value = "";
            }
            map.put(fieldName, value);
        }
        return map;
    }

    /**
     * Keys are sorted by natural String order and only their values are joined, with no
     * separators, skipping nulls: a map with b=2, a=1, c=null gives "12". Iterable.forEach is why
     * API 24 is needed.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String getSignOrignalStr(Map<String, Object> map){

        StringBuilder mSb = new StringBuilder();
        Set<String> keys = map.keySet();
        TreeSet<String> sortedKey = new TreeSet<>();
        sortedKey.addAll(keys);
        sortedKey.forEach(key ->{
            Object object = map.get(key);
            if (object != null) {
                mSb.append(object);
            }
        });
        return mSb.toString();
    }

}
