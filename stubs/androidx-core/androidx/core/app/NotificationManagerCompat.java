/*
 * Stand-in for the one member of androidx.core (androidx.core.app.NotificationManagerCompat) that
 * utilcode's ToastUtils calls. The androidx core library cannot sit beside the support library's
 * resources in this build, so this hands on to the platform's NotificationManager.
 */
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NotificationManagerCompat {
    private final NotificationManager mNotificationManager;

    private NotificationManagerCompat(Context context) {
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        return Build.VERSION.SDK_INT < 24 || mNotificationManager.areNotificationsEnabled();
    }
}
