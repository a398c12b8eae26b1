/*
 * Tests the settings screen. Screen protection must set or clear FLAG_SECURE on the window at
 * once, and a click must cycle the clipboard delay. The update check must refuse the unsigned
 * notice, and the devices list must mark this phone. The daily update check must run on the first
 * foreground of a day, and again from the running loop once a day has passed. For that last case,
 * a custom time source moves the coroutines' monotonic clock a day ahead while leaving wall time
 * unchanged.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void screenProtectionAppliesAtOnceAndClipboardDelayCycles() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        int flags = run.main.get().getWindow().getAttributes().flags;
        // With protection on, FLAG_SECURE is set; masking the flags checks only that bit, so other
        // window flags cannot make the comparison fail.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, flags & WindowManager.LayoutParams.FLAG_SECURE);
        androidx.compose.ui.platform.ScreenText.toggle(androidx.compose.runtime.ComposeHost.of(run.main.get()).root(), "Protéger l’écran");
        String screen = run.screen();
        assertTrue(screen, screen.contains("[off]"));
        // Switching it off clears the bit on the window straight away, without recreating the
        // activity.
        assertEquals(0, run.main.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // One click moves the delay to its next value, here 60 seconds.
        run.click("Vider le presse-papiers après");
        assertTrue(run.screen().contains("Vider le presse-papiers après · 60 s"));
    }

    @Test
    public void updateCheckRefusesTheServedNoticeAndDevicesListThisPhone() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        run.click("Rechercher des mises à jour");
        // The notice served to the app carries no signature, so the check shows it as refused,
        // with that reason.
        String update = run.waitFor("Avis refusé");
        assertTrue(update, update.contains("Avis refusé : signature absente."));
        run.click("Appareils du compte");
        String devices = run.waitFor("(cet appareil)");
        assertTrue(devices, devices.contains("(cet appareil)"));
    }

    @Test
    public void theFirstForegroundWithoutACheckForADayRunsTheUpdateCheck() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        // Today's date in dd/MM/yyyy form with the French locale, which is how the last-check line
        // shows it.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.FRANCE).format(new java.util.Date());
        String update = run.waitFor("Dernière vérification : " + today);
        assertTrue(update, update.contains("Dernière vérification : " + today));
        // The process starts again within the day: no new check, the recorded one is shown.
        ((com.valdalia.safe.SafeApp) org.robolectric.RuntimeEnvironment.getApplication()).onCreate();
        // A new AppRun on the restarted app finds the vault locked, so it unlocks with the phrase
        // before opening the settings.
        AppRun again = new AppRun();
        again.type("Phrase de passe", AppRun.PHRASE);
        again.click("Déverrouiller");
        again.waitFor("TOUS LES ÉLÉMENTS");
        again.click("Réglages");
        String kept = again.screen();
        assertTrue(kept, kept.contains("Dernière vérification : " + today));
    }

    @Test
    public void theDailyLoopChecksForAnUpdateOnceTheDayHasPassed() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.FRANCE).format(new java.util.Date());
        run.waitFor("Dernière vérification : " + today);
        // Replacing the updater's state with a fresh UpdateState clears the recorded check, so the
        // screen shows "jamais" until the loop runs again.
        com.valdalia.safe.SafeApp.instance.getUpdater().state.setValue(new app.update.UpdateState());
        assertTrue(run.waitFor("Dernière vérification : jamais").contains("jamais"));
        // The device's clock goes on a day: the coroutines' delays see it, as on a phone left running.
        kotlinx.coroutines.AbstractTimeSourceKt.mockTimeSource(new DayLater());
        // Enqueuing an empty task wakes the coroutines' default executor, so it reads the shifted
        // clock and finds the pending delay over.
        kotlinx.coroutines.DefaultExecutor.INSTANCE.enqueue(() -> { });
        String update = run.waitFor("Dernière vérification : " + today);
        assertTrue(update, update.contains("Dernière vérification : " + today));
    }

    /**
     * Time source for kotlinx coroutines: currentTimeMillis stays real, nanoTime runs one day
     * ahead, parking and unparking go straight to LockSupport, and the task-tracking hooks do
     * nothing.
     */
    private static final class DayLater extends kotlinx.coroutines.AbstractTimeSource {
        @Override public long currentTimeMillis() { return System.currentTimeMillis(); }
        /**
         * 86_400_000_000_000 ns is 86 400 s, that is 24 hours.
         */
        @Override public long nanoTime() { return System.nanoTime() + 86_400_000_000_000L; }
        @Override public Runnable wrapTask(Runnable block) { return block; }
        @Override public void trackTask() { }
        @Override public void unTrackTask() { }
        @Override public void registerTimeLoopThread() { }
        @Override public void unregisterTimeLoopThread() { }
        @Override public void parkNanos(Object blocker, long nanos) { java.util.concurrent.locks.LockSupport.parkNanos(blocker, nanos); }
        @Override public void unpark(Thread thread) { java.util.concurrent.locks.LockSupport.unpark(thread); }
    }
}
