package com.velnono.qwxk;

import standin.StandInServer;

/**
 * Starts the stand-in backend (stubs/server) once per test JVM on a free port and points the app
 * at it through the {@code qwxk.server} system property.
 */
public final class TestServer {
    private static String baseUrl;

    private TestServer() {
    }

    /** Starts the server if it is not running yet; answers its base URL, e.g. http://127.0.0.1:4711/. */
    public static synchronized String start() {
        if (baseUrl == null) {
            baseUrl = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        }
        System.setProperty("qwxk.server", baseUrl);
        return baseUrl;
    }
}
