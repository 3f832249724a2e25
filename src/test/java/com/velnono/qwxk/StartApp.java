package com.velnono.qwxk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command of the README (named so that Surefire's default run leaves it out):
 * <pre>mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart=/main/activity/login]</pre>
 * Starts the stand-in server in this JVM unless {@code -Dqwxk.server} names one, then the app under
 * Robolectric from the manifest's launcher, or from what {@code -Dstart} names (a route path or an
 * activity class); follows the activities the app opens until it settles, prints the texts of the
 * screen it reaches and saves a PNG of it ({@code -Dshot}, default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Hosts a fragment that a route names. */
    public static class FragmentHost extends AppCompatActivity {
    }

    @Test
    public void start() throws Exception {
        if (System.getProperty("qwxk.server") == null) {
            System.out.println("Stand-in server: " + TestServer.start());
        } else {
            TestServer.signApp();
            System.out.println("App certificate SHA-1 (the server's qwxk.server.certSha1): " + TestServer.certSha1());
        }
        Application app = RuntimeEnvironment.getApplication();
        // the device's position (the host's part), which the app's location reads: Shanghai
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // the user allows what the app asks for (the host's part)
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        String start = System.getProperty("start", "");
        Activity activity = null;
        if (start.isEmpty()) {
            activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } else if (start.startsWith("/")) {
            Object target = ARouter.getInstance().build(start).navigation(app);
            if (target instanceof Fragment) {
                activity = Robolectric.buildActivity(FragmentHost.class).setup().get();
                ((FragmentHost) activity).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, (Fragment) target).commitNow();
            }
        } else {
            activity = open(new Intent().setClassName(app, start));
        }
        // follow what the app opens until nothing happens for two seconds (twenty at most), the clock
        // running four times as fast
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20_000;
        while (System.currentTimeMillis() - quietSince < 2_000 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = open(next);
                quietSince = System.currentTimeMillis();
            }
        }
        if (activity == null) {
            throw new AssertionError("nothing opened for " + start);
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : AppTestSupport.texts(screen)) {
            System.out.println("  " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean withDialog = dialog != null && dialog.isShowing();
        if (withDialog) {
            System.out.println("Dialog:");
            for (String text : AppTestSupport.texts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (withDialog) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File shot = new File(System.getProperty("shot", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
