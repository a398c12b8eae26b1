// Stand-in for androidx.core.app.NotificationCompat: its Builder builds a framework Notification; its Action keeps
// only the intent (its title did not survive).
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

public final class NotificationCompat {
    private NotificationCompat() {
    }

    public static class Action {
        public final PendingIntent actionIntent;

        public Action(PendingIntent actionIntent) {
            this.actionIntent = actionIntent;
        }
    }

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        private final Context mContext;
        private final String mChannelId;
        private Object mStyle;
        public final Notification mNotification = new Notification();
        public final ArrayList<Action> mActions = new ArrayList<>();
        public PendingIntent mContentIntent;
        public int mPriority;
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public String mCategory;

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.mChannelId = channelId;
        }

        public static CharSequence limitCharSequenceLength(CharSequence cs) {
            if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            return cs;
        }

        /** A big-text style: its public field content holds the expanded text. */
        public void setStyle(Object style) {
            this.mStyle = style;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(mContext, mChannelId)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .setPriority(mPriority)
                    .setCategory(mCategory);
            for (Action action : mActions) {
                // Each action is rebuilt with a null icon and title, so only its intent reaches
                // the notification, whereas NotificationCompat passes the action's own title and
                // icon.
                builder.addAction(new Notification.Action.Builder(null, null, action.actionIntent).build());
            }
            if (mStyle != null) {
                try {
                    java.lang.reflect.Field content = mStyle.getClass().getField("content");
                    content.setAccessible(true);
                    Object bigText = content.get(mStyle);
                    builder.setStyle(new Notification.BigTextStyle().bigText((CharSequence) bigText));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("style without content", e);
                }
            }
            Notification built = builder.build();
            // Only the flags are carried over from mNotification; its other fields, such as sound
            // or when, never reach the built notification.
            built.flags |= mNotification.flags;
            return built;
        }
    }
}
