/*
 * With a vault signed in, starting LinkService must post exactly one notification, titled "Liaison
 * en direct" and on the "liaison" channel.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.valdalia.safe.LinkService;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkNotificationTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void theLinkServiceGoesToTheForegroundWithItsNotification() throws Exception {
        new AppRun().login(AppRun.PHRASE);
        // Creates the service and delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(LinkService.class).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow lists every notification posted, so the service's must be the only one.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Liaison en direct", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The notification must be on the service's own channel.
        assertEquals("liaison", shown.get(0).getChannelId());
    }
}
