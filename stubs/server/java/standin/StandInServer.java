/*
 * Stand-in for the app's backend server (stubs/server). A small HTTP server on 127.0.0.1 built on
 * the JDK's com.sun.net.httpserver: it answers every request of the Retrofit services in
 * com.talnofen.main_qwdd.model.api.service (as BaseResponse JSON: success, code, msg, data) and the
 * Cocos version's uuid, ad-plan and upgrade requests. All state (users, SMS codes, tokens, gold,
 * tasks, withdrawals, cities, files) lives in memory; the data folder holds only the catalogue.
 *
 * Settings (system properties): qwxk.server.data (catalogue folder, default stubs/server/data),
 * qwxk.server.certSha1 (the app certificate's SHA-1 that task signatures use, default empty).
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    /** Answers one request; returns the BaseResponse data, or a {@link Raw} body sent as is. */
    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A reply that is not wrapped in BaseResponse (files, pages, the Cocos replies). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Raw json(Object o) {
            return new Raw(200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.handler = handler;
        }

        /** Fills the path parameters and answers true when the path fits this route. */
        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    params.clear();
                    return false;
                }
            }
            return true;
        }
    }

    static final Gson GSON = new Gson();
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer server;
    private static Store store;
    private static boolean verbose;

    static {
        // Users, profile, start info, files and pages
        route("POST", "/api/user/sms", AppApi::sms);
        route("POST", "/api/user/quickLogin", AppApi::quickLogin);
        route("POST", "/api/user/wxLogin", AppApi::wxLogin);
        route("GET", "/api/user/basic", AppApi::basic);
        route("POST", "/api/user/basic", AppApi::editBasic);
        route("POST", "/api/user/bindWx", AppApi::bindWx);
        route("POST", "/api/user/updateReal", AppApi::updateReal);
        route("POST", "/api/system/upload", AppApi::upload);
        route("GET", "/api/system/file/{id}", AppApi::file);
        route("GET", "/api/system/start", AppApi::start);
        route("POST", "/api/user/myPagePosition", AppApi::mineIcons);
        route("GET", "/api/system/announcement", AppApi::announcements);
        route("GET", "/api/system/exchangeInform", AppApi::exchangeInform);
        route("POST", "/api/user/feedback", AppApi::feedback);
        route("GET", "/api/game/list", AppApi::games);
        route("GET", "/page/{name}", AppApi::page);
        route("GET", "/img/{name}", AppApi::image);
        route("GET", "/download/{name}", AppApi::download);
        // Tasks, activities, sign-in and the morning challenge
        route("GET", "/api/homePage", EarnApi::homePage);
        route("GET", "/api/task", EarnApi::taskList);
        route("POST", "/api/task/1", EarnApi::task1);
        route("POST", "/api/task/2", EarnApi::task2);
        route("POST", "/api/task/doubleReward", EarnApi::doubleReward);
        route("GET", "/api/task/getUp", EarnApi::getUp);
        route("GET", "/api/task/getUp/record", EarnApi::getUpRecord);
        route("GET", "/api/activityEarn", EarnApi::activities);
        route("GET", "/api/activityEarn/myReward", EarnApi::myReward);
        route("GET", "/api/activityEarn/{code}", EarnApi::activity);
        route("POST", "/api/activityEarn/task/1", EarnApi::activityTask1);
        route("POST", "/api/activityEarn/task/2", EarnApi::activityTask2);
        route("GET", "/api/user/sign", EarnApi::signInfo);
        route("POST", "/api/user/sign", EarnApi::sign);
        route("POST", "/api/user/sign/double", EarnApi::signDouble);
        // Gold and withdrawals
        route("GET", "/api/user/goldCoin", MoneyApi::goldCoin);
        route("GET", "/api/exchange/apply", MoneyApi::exchangeInfo);
        route("POST", "/api/exchange/apply", MoneyApi::exchange);
        route("GET", "/api/exchange/apply/list", MoneyApi::exchangeList);
        route("GET", "/api/exchange/sevenDaysExchangeRate", MoneyApi::sevenDaysRate);
        // Weather
        route("POST", "/api/weather/homePage", WeatherApi::homePage);
        route("GET", "/api/weather/city/my", WeatherApi::myCities);
        route("GET", "/api/weather/city/search/{city}", WeatherApi::search);
        route("DELETE", "/api/weather/city/{id}", WeatherApi::delete);
        // The Cocos version
        route("POST", "/jeecg-boot/restaurant/wx/uuid", CocosApi::uuid);
        route("POST", "/ad/appplan/find", CocosApi::plan);
        route("POST", "/sdkapi/appupgrade/find", CocosApi::upgrade);
    }

    private StandInServer() {
    }

    private static void route(String method, String pattern, Handler handler) {
        ROUTES.add(new Route(method, pattern, handler));
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 takes any free port) with fresh state and answers the
     * port. A server already running is left as it is and its port is answered.
     */
    public static synchronized int start(int port) {
        if (server != null) {
            return server.getAddress().getPort();
        }
        try {
            File data = new File(System.getProperty("qwxk.server.data", "stubs/server/data"));
            String cert = System.getProperty("qwxk.server.certSha1", "").toLowerCase().replace(":", "");
            store = new Store(Catalogue.load(data), cert);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StandInServer::serve);
            server.start();
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            store = null;
        }
    }

    /** The last SMS code issued for the phone, or null; the same code is written to stdout. */
    public static String lastSmsCode(String mobile) {
        Store s = store;
        return s == null ? null : s.smsCode(mobile);
    }

    public static void main(String[] args) {
        verbose = true;
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8421);
        System.out.println("Stand-in server at http://127.0.0.1:" + port + "/");
    }

    private static void serve(HttpExchange ex) throws IOException {
        Raw reply;
        synchronized (StandInServer.class) {
            reply = answer(ex);
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static Raw answer(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> params = new LinkedHashMap<>();
        for (Route r : ROUTES) {
            if (r.matches(ex.getRequestMethod(), path, params)) {
                Call c = new Call(ex, readAll(ex.getRequestBody()), params, store);
                try {
                    Object data = r.handler.handle(c);
                    return data instanceof Raw ? (Raw) data : Raw.json(base(true, 200, "操作成功", data));
                } catch (Call.Refusal e) {
                    return Raw.json(base(false, e.code, e.getMessage(), null));
                } catch (Exception e) {
                    e.printStackTrace();
                    return new Raw(500, "application/json;charset=utf-8",
                            GSON.toJson(base(false, 500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return new Raw(404, "application/json;charset=utf-8",
                GSON.toJson(base(false, 404, "no such endpoint", null)).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> base(boolean success, int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
