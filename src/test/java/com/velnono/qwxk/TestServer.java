package com.velnono.qwxk;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend (stubs/server) once per test JVM on a free port and points the app
 * at it through the {@code qwxk.server} system property. The host's part: the app gets a signing
 * certificate, as an installed APK has one, and the server checks task signatures against its SHA-1
 * ({@code qwxk.server.certSha1}).
 */
public final class TestServer {
    /** The app's signing certificate (X.509, DER, base64), made for these tests. */
    private static final String APP_CERT =
            "MIIB5zCCAVCgAwIBAgIJAI6iyWlZpzn6MA0GCSqGSIb3DQEBCwUAMCMxDTALBgNVBAoTBHF3eGsxEjAQBgNVBAMT" +
            "CXF3eGsgdGVzdDAgFw0yNjEyMTcyMDA5NDZaGA8yMTI2MTEyMzIwMDk0NlowIzENMAsGA1UEChMEcXd4azESMBAG" +
            "A1UEAxMJcXd4ayB0ZXN0MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCSpJ1aoLmTb74Vu+yk2BMorljFD5I3" +
            "YubGeicaXHXgofa2TwI+xcdLDAV8Pvn4a2epDI92GuSK5ysgXC3ddo2p0/HKKtTag2e9SWHbxPKGcwJ7mzHIDCCu" +
            "RD3R7UKGZzvaL4fstW0fg3CU4Bgpp6C0pGAqndlyABbaTgELTsSF+QIDAQABoyEwHzAdBgNVHQ4EFgQUSVKojOix" +
            "DuP7XuiGXqBgUEK43XwwDQYJKoZIhvcNAQELBQADgYEAU345lCcSRbrhURc9c+TjmJ6K5DDWaD+IFA08Scon/yiL" +
            "Dm9zcgT9WJ1pVH4q0WAoYeNZm+oIjooR30Tw+vocl880dVjg9KrbJ9l9pUb7njfkvr9FHzlFCZyTQLw8OnV95dln" +
            "ggoBaDGla7HB6J+wmc5EW4xC4BkVACzAVq+5glI=";

    private static String baseUrl;

    private TestServer() {
    }

    /**
     * Starts the server if it is not running yet and signs the running test's app; answers the
     * server's base URL, e.g. http://127.0.0.1:4711/. Call it inside a Robolectric test.
     */
    public static synchronized String start() {
        if (baseUrl == null) {
            System.setProperty("qwxk.server.certSha1", certSha1());
            baseUrl = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        }
        System.setProperty("qwxk.server", baseUrl);
        signApp();
        return baseUrl;
    }

    /** Gives the app's package the signing certificate (what PackageManager reports for it). */
    static void signApp() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Signature[] signatures = {new Signature(Base64.getDecoder().decode(APP_CERT))};
        SigningInfo signingInfo = new SigningInfo();
        shadowOf(signingInfo).setSignatures(signatures);
        info.signatures = signatures;
        info.signingInfo = signingInfo;
    }

    /** SHA-1 of the certificate in lower-case hex without colons. */
    static String certSha1() {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(Base64.getDecoder().decode(APP_CERT));
            StringBuilder hex = new StringBuilder();
            for (byte b : sha) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
