// Stand-in for androidx.core.app.ServiceCompat's startForeground API helpers (notification id 1).
package compat;

import android.app.Notification;
import android.app.Service;

public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    /**
     * The notification id is always 1 here; ServiceCompat takes the caller's.
     */
    public static void startForegroundApi29(Service service, Notification notification, int type) {
        service.startForeground(1, notification, type);
    }

    public static void startForegroundApi34(Service service, Notification notification, int type) {
        service.startForeground(1, notification, type);
    }
}
