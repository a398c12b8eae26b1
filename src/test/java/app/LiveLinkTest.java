/*
 * Checks the live link between the app and the test server, with Robolectric standing in for
 * Android. Listening is switched on in the settings, and the link service is run as Android would
 * run it. Events are then created on the server through its command line: an item added by another
 * client, a new device, or removed devices. Each must reach the vault list or the notification
 * manager. Every wait polls against a deadline, because the server's answers arrive on other
 * threads. After each test the process is ended, so no service or coroutine from one test is still
 * running in the next.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.ComposeHost;
import androidx.compose.ui.platform.ScreenText;
import api.EventReporter;
import app.auth2.Liaison;
import com.valdalia.safe.BootReceiver;
import host.AppHost;
import java.net.HttpURLConnection;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveLinkTest {
    /** An account of its own: the items and devices these tests add change no other test's. */
    private static final String ACCOUNT = "lina@exemple.fr";

    /**
     * Runs once, before any test of the class: the device setup comes first, then the account that
     * most tests log in to.
     */
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
        AppRun.account(ACCOUNT);
    }

    /** The app's process ends: the service's onDestroy stops the link, and no loop of this app acts in the next test. */
    @After
    public void stopTheLink() {
        // AppHost.endProcess destroys every service it tracked, cancels the vault's coroutine
        // scope and clears the process lifecycle observers.
        AppHost.endProcess();
    }

    /** Switches listening on in Réglages: the app starts the link service. */
    private void listen(AppRun run) throws Exception {
        // Kept so that linked can recognise the new session by reference rather than accept the
        // one that was there before the toggle.
        EventReporter before = Liaison.session;
        // The user allows the notifications the app asked for at unlock.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        run.click("Réglages");
        // The switch is found by its label text in the main activity's Compose root.
        ScreenText.toggle(ComposeHost.of(run.main.get()).root(), "Rester à l’écoute du serveur");
        // Each test that calls listen therefore starts with an event stream that the server has
        // already answered.
        linked(run, before);
    }

    /** Runs the services the app starts, as Android does, until the server has answered a link newer than before. */
    private void linked(AppRun run, EventReporter before) throws Exception {
        // One-minute deadline; the loop stops either when a new session has an event connection or
        // when time runs out.
        long end = System.currentTimeMillis() + 60000;
        HttpURLConnection stream = null;
        // Because of short-circuit evaluation, stream is read only once the session differs from
        // before, and the loop goes on while that connection is still null.
        while ((Liaison.session == before || (stream = Liaison.session.client.eventConnection) == null)
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            run.screen();
            // AppHost.services destroys the services that were stopped, builds each newly started
            // service once, hands it its start command, and removes the ones that stopped
            // themselves.
            AppHost.services();
        }
        // getResponseCode waits for the status line if it has not arrived yet; 200 means the
        // server accepted the event stream.
        assertEquals(200, stream.getResponseCode());
    }

    /**
     * The app's notification manager, whose Robolectric shadow lists every notification that has
     * been posted.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Runs the server's add-item command for ACCOUNT, as another client would; --user sets the
     * item's user and --device names the client that adds it.
     */
    private static void addItem(String name, String device) throws Exception {
        server.SafeServer.main(new String[] {"add-item", "--url", AppRun.serverUrl, "--cert", AppRun.serverCert,
                "--email", ACCOUNT, "--phrase", AppRun.PHRASE, "--name", name, "--user", "bob", "--device", device});
    }

    @Test
    public void anItemAddedElsewhereArrivesThroughTheStream() throws Exception {
        AppRun run = new AppRun();
        run.login(ACCOUNT, AppRun.PHRASE);
        listen(run);
        addItem("Mutuelle", "Portable de Bob");
        run.click("Coffre");
        // waitFor returns the screen text, which is also used as the assertion message, so a
        // failure shows what was on screen.
        String list = run.waitFor("Mutuelle");
        // In the list, an item's name and its user are joined by a middle dot.
        assertTrue(list, list.contains("Mutuelle · bob"));
    }

    @Test
    public void aDeviceAddedGivesTheSecurityNotificationWhichOpensTheDevices() throws Exception {
        AppRun run = new AppRun();
        run.login(ACCOUNT, AppRun.PHRASE);
        listen(run);
        addItem("Impôts", "Tablette");
        Notification shown = null;
        // Polls for up to 30 seconds, picking the notification whose text names the device inside
        // French quotation marks and skipping any others.
        long end = System.currentTimeMillis() + 30000;
        while (shown == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            for (Notification n : shadowOf(notifications()).getAllNotifications()) {
                // String.valueOf turns a missing text into "null" instead of throwing, so a
                // notification without text is simply not matched.
                if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("« Tablette »")) shown = n;
            }
        }
        // The same channel id, securite, is expected for the relink notice in the revoked-ticket
        // test.
        assertEquals("securite", shown.getChannelId());
        assertEquals("Nouvel appareil connecté", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("« Tablette » vient de se connecter à votre compte. Si ce n’est pas vous, déconnectez-le.",
                String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Hands the notification's saved content intent to the running activity, as a tap would,
        // and that must open the devices list where this phone is marked.
        run.main.newIntent(shadowOf(shown.contentIntent).getSavedIntent());
        String devices = run.waitFor("(cet appareil)");
        assertTrue(devices, devices.contains("Tablette"));
    }

    @Test
    public void aBootBroadcastRestartsTheLink() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        listen(run);
        // The phone shuts down: Android stops the service, which stops the link.
        AppHost.endServices();
        // Taken after the services have ended, so linked accepts only the session that the boot
        // receiver starts.
        EventReporter before = Liaison.session;
        // The receiver is called directly with the boot-completed action, as Android calls it once
        // the phone has started.
        new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        linked(run, before);
        // The status text that Liaison holds once the link is up.
        assertEquals("connectée", Liaison.status);
    }

    @Test
    public void aRevokedTicketIsRemovedAndTheRelinkNotificationShown() throws Exception {
        AppRun run = new AppRun();
        run.login(ACCOUNT, AppRun.PHRASE);
        listen(run);
        // Another device of the account removes this phone: its ticket is refused from then on.
        server.SafeServer.main(new String[] {"remove-devices", "--url", AppRun.serverUrl, "--cert", AppRun.serverCert,
                "--email", ACCOUNT, "--phrase", AppRun.PHRASE, "--device", "Ordinateur de Bob"});
        // Polls for up to 30 seconds for the notification with id 11, the id this test expects the
        // relink notice to use.
        long end = System.currentTimeMillis() + 30000;
        while (shadowOf(notifications()).getNotification(11) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Notification relink = shadowOf(notifications()).getNotification(11);
        assertEquals("Liaison avec le serveur interrompue", String.valueOf(relink.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("securite", relink.getChannelId());
        // Once the server refuses the ticket, the app drops it, so ticket() returns null.
        assertNull(Liaison.ticket());
    }

    @Test
    public void listeningAsksOnceAtUnlockToLeaveTheBatteryOptimisation() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        listen(run);
        // Locking and unlocking again is what brings up the battery question, which is asked at
        // unlock while listening is on.
        run.click("Coffre");
        run.click("Verrouiller");
        run.type("Phrase de passe", AppRun.PHRASE);
        run.click("Déverrouiller");
        String asked = run.waitFor("Alertes même téléphone en veille");
        assertTrue(asked, asked.contains("Alertes même téléphone en veille"));
        // Dismissing the question with "Plus tard" must be enough: the second unlock below must
        // not ask again.
        run.click("Plus tard");
        run.click("Verrouiller");
        run.type("Phrase de passe", AppRun.PHRASE);
        run.click("Déverrouiller");
        String open = run.waitFor("TOUS LES ÉLÉMENTS");
        // After the second unlock the list appears without the question.
        assertTrue(open, !open.contains("Alertes même téléphone en veille"));
    }
}
