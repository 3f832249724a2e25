/*
 * Part of the stand-in backend server (stubs/server): the Cocos version's three requests. Their
 * replies are {success, message, code: 200, result}: the device's uuid; the app's ad plan, nine
 * fields joined by "_" and DES-encrypted (DES/ECB/PKCS5Padding, key = the first 8 bytes of the key
 * the activity holds, Base64); the newest version of the catalogue's upgrade.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import static standin.Call.map;
import static standin.Catalogue.n;
import static standin.Catalogue.s;

final class CocosApi {
    /** The salts and the plan key that SplashAppActivity holds. */
    private static final String UUID_SALT = "UUID_SIGN_SALT_PLACEHOLDER";
    private static final String PLAN_SALT = "PLAN_SIGN_SALT_PLACEHOLDER";
    private static final String PLAN_KEY = "DES_KEY_PLACEHOLDER";

    private CocosApi() {
    }

    private static StandInServer.Raw reply(int code, String message, Object result) {
        return StandInServer.Raw.json(map("success", code == 200, "message", message, "code", code, "result", result));
    }

    private static boolean signed(Call c, String text) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5)).equalsIgnoreCase(c.str("sign"));
    }

    /** The uuid of the device (androidId, imei, oaid), made on its first request. */
    static Object uuid(Call c) throws Exception {
        if (!signed(c, UUID_SALT + c.str("time"))) {
            return reply(500, "签名错误", null);
        }
        String device = c.str("androidId") + "|" + c.str("imei") + "|" + c.str("oaid");
        String uuid = c.store.deviceUuids.get(device);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            c.store.deviceUuids.put(device, uuid);
        }
        return reply(200, "操作成功", uuid);
    }

    /** The app's ad plan (the catalogue's plan for its appId, else the default one), encrypted. */
    static Object plan(Call c) throws Exception {
        if (!signed(c, c.str("time") + PLAN_SALT)) {
            return reply(500, "签名错误", null);
        }
        JsonObject plans = c.store.cat.cocos.getAsJsonObject("plans");
        String appId = c.str("appId");
        JsonArray fields = plans.getAsJsonArray(appId != null && plans.has(appId) ? appId : "default");
        List<String> parts = new ArrayList<>();
        for (JsonElement f : fields) {
            parts.add(f.getAsString());
        }
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(PLAN_KEY.getBytes(StandardCharsets.UTF_8))));
        byte[] sealed = des.doFinal(String.join("_", parts).getBytes(StandardCharsets.UTF_8));
        return reply(200, "操作成功", Base64.getEncoder().encodeToString(sealed));
    }

    /** The newest version of the game app. */
    static Object upgrade(Call c) {
        JsonObject v = c.store.cat.cocos.getAsJsonObject("upgrade");
        return reply(200, "操作成功", map("versionCode", n(v, "versionCode"), "version_name", s(v, "version_name"),
                "title", s(v, "title"), "size", s(v, "size"), "remark", s(v, "remark"),
                "url", c.base + "download/" + s(v, "file")));
    }
}
