// Stand-in for androidx.core.app.NotificationCompat.Builder under the name the code uses: g contentIntent, b actions, h priority, a build.
package a1;

import android.app.Notification;
import android.app.PendingIntent;

import java.util.ArrayList;

public abstract class c_2 {
    protected static final int UNSET = Integer.MIN_VALUE;

    public PendingIntent g;
    public final ArrayList<b_2> b = new ArrayList<>();
    public int h = UNSET;

    public abstract Notification a();
}
