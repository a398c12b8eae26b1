// Stand-in for androidx.core.app.NotificationCompat.Action under the name the code uses (its title did not survive; only the intent is given).
package a1;

import android.app.PendingIntent;

public class b_2 {
    public final PendingIntent actionIntent;

    public b_2(PendingIntent actionIntent) {
        this.actionIntent = actionIntent;
    }
}
