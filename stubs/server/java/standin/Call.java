/*
 * Part of the stand-in backend server (stubs/server): one request as the handlers see it, and the
 * refusal a handler throws to answer success false with a code and a message.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

    /** An answer with success false; code 0 is an ordinary refusal, 10020 a lost session. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final HttpExchange ex;
    final byte[] body;
    final Store store;
    /** The server's own base URL as the client reached it, e.g. http://127.0.0.1:8421/. */
    final String base;
    private final Map<String, String> params;
    private final Map<String, String> query = new HashMap<>();
    private JsonObject json;

    Call(HttpExchange ex, byte[] body, Map<String, String> params, Store store) throws UnsupportedEncodingException {
        this.ex = ex;
        this.body = body;
        this.params = params;
        this.store = store;
        String host = ex.getRequestHeaders().getFirst("Host");
        this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    String param(String name) {
        return params.get(name);
    }

    String query(String name) {
        return query.get(name);
    }

    /** A request header, trimmed; empty when absent. */
    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    /** The JSON body (an empty object when there is none). */
    JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            json = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        }
        return json;
    }

    /** A field of the JSON body as text (numbers too), or null. */
    String str(String name) {
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A body field that must not be blank. */
    String required(String name, String msg) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Refusal(0, msg);
        }
        return v.trim();
    }

    /** Catalogue text with {base} turned into this server's URL. */
    String url(String s) {
        return s == null ? null : s.replace("{base}", base);
    }

    /** The user of this request: the token's user, or the device's guest when no token is sent. */
    Store.User user() {
        String token = header("token");
        Store.User u = token.isEmpty() ? store.guest(header("mobileUnique")) : store.byToken(token);
        if (u == null) {
            throw new Refusal(10020, "登录已失效，请重新登录");
        }
        store.settle(u);
        return u;
    }

    /** The signed-in user; a guest is sent to login like a lost session. */
    Store.User account() {
        Store.User u = user();
        if (u.guest) {
            throw new Refusal(10020, "请先登录");
        }
        return u;
    }

    /** An ordered map from alternating keys and values, the shape of a reply object. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
