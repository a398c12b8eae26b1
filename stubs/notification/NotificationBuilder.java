// Stand-in for androidx.core.app.NotificationCompat.Builder under its readable names; it is also an a1.c_2,
// whose fields g/b/h are contentIntent/actions/priority under the other names. Builds a framework Notification.
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

public final class NotificationBuilder extends a1.c_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private Object style;
    public final Notification notification = new Notification();
    public final ArrayList<a1.b_2> actions = b;
    public PendingIntent contentIntent;
    public int priority;
    public CharSequence title;
    public CharSequence text;
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        return cs;
    }

    /** A big-text style: its public field content holds the expanded text. */
    public void setStyle(Object style) {
        this.style = style;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g != null ? g : contentIntent)
                .setPriority(h != UNSET ? h : priority)
                .setCategory(category);
        for (a1.b_2 action : b) {
            builder.addAction(new Notification.Action.Builder(null, null, action.actionIntent).build());
        }
        if (style != null) {
            try {
                java.lang.reflect.Field content = style.getClass().getField("content");
                content.setAccessible(true);
                Object bigText = content.get(style);
                builder.setStyle(new Notification.BigTextStyle().bigText((CharSequence) bigText));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("style without content", e);
            }
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }

    @Override
    public Notification a() {
        return build();
    }
}
