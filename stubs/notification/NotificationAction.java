// Stand-in for androidx.core.app.NotificationCompat.Action under its readable name (same as a1.b_2).
package notification;

import android.app.PendingIntent;

public final class NotificationAction extends a1.b_2 {
    public NotificationAction(PendingIntent actionIntent) {
        super(actionIntent);
    }
}
