/*
 * Checks the backup check that runs when listening is off, using an account of its own. After
 * login the app must enqueue a WorkManager job. A first run of that job records the stream's
 * position; an item is then added on the server while the activity is stopped. A second run must
 * bring that item into the list.
 */
package app;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReleveTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void withoutListeningTheBackupCheckIsScheduledAndCatchesThePendingEvents() throws Exception {
        AppRun.account("hugo@exemple.fr");
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        run.login("hugo@exemple.fr", AppRun.PHRASE);
        long end = System.currentTimeMillis() + 30000;
        // Polls for up to 30 seconds until the app has enqueued some work, reading the screen each
        // round.
        while (androidx.work.impl.WorkManagerImpl.list(app).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            run.screen();
        }
        // Each entry in the list pairs the unique work name with its worker class.
        assertTrue(androidx.work.impl.WorkManagerImpl.list(app).toString(), androidx.work.impl.WorkManagerImpl.list(app).contains("valdalia-safe-releve: com.valdalia.safe.LinkWorker"));
        // A first run learns the stream's position.
        assertTrue(String.valueOf(androidx.work.impl.WorkManagerImpl.runAll(app)).contains("valdalia-safe-releve: Success"));
        run.main.pause().stop();
        // Another client adds an item while this phone sleeps.
        server.SafeServer.main(new String[] {"add-item", "--url", AppRun.serverUrl, "--cert", AppRun.serverCert,
                "--email", "hugo@exemple.fr", "--phrase", AppRun.PHRASE, "--name", "Banque"});
        // Runs all due work again, this time with an event waiting on the server.
        String results = String.valueOf(androidx.work.impl.WorkManagerImpl.runAll(app));
        assertTrue(results, results.contains("valdalia-safe-releve: Success"));
        // The second run replays the events after that position: the item's seq makes the app merge it.
        String list = run.waitFor("Banque");
        // Six items: the five from login plus the one added on the server.
        assertTrue(list, list.contains("TOUS LES ÉLÉMENTS · 6"));
    }
}
