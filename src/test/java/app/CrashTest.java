/*
 * Simulates a crash and a restart. CrashHandler is fed an exception directly, and calling the
 * Application's onCreate again stands for the next process start. A new activity then shows the
 * report and offers reload or erase. The settings and the last report must survive the restart.
 */
package app;

import static org.junit.Assert.assertTrue;

import app.auth2.CrashHandler;
import com.valdalia.safe.SafeApp;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void aCrashShowsItsReportAtTheNextStartAndReloadGoesOn() {
        SafeApp app = (SafeApp) RuntimeEnvironment.getApplication();
        // Called on the test thread with a made-up exception, so nothing really crashes; only the
        // handler's record is left behind.
        new CrashHandler(app, null).uncaughtException(Thread.currentThread(), new IllegalStateException("panne"));
        // The process starts again: the Application finds the crash marker.
        app.onCreate();
        // The activity built after onCreate is the one that must find the report.
        AppRun run = new AppRun();
        String error = run.screen();
        assertTrue(error, error.contains("rapport d'erreur"));
        assertTrue(error, error.contains("java.lang.IllegalStateException"));
        run.click("Recharger");
        String first = run.screen();
        // Reloading leads to the first screen, with an empty server field.
        assertTrue(first, first.contains("Serveur: []"));
    }

    @Test
    public void eraseAfterACrashForgetsTheAccount() throws Exception {
        SafeApp app = (SafeApp) RuntimeEnvironment.getApplication();
        AppRun signedIn = new AppRun();
        // Signs in first, so there is an account for the erase to forget.
        signedIn.login(AppRun.PHRASE);
        new CrashHandler(app, null).uncaughtException(Thread.currentThread(), new IllegalStateException("panne"));
        app.onCreate();
        AppRun run = new AppRun();
        run.click("Effacer les données et recommencer");
        // The account is forgotten; the chosen server stays in the settings.
        String first = run.waitFor("Se connecter");
        assertTrue(first, first.contains("E-mail: []"));
    }

    @Test
    public void settingsSurviveARestart() throws Exception {
        SafeApp app = (SafeApp) RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        // Changes a setting before the restart; after the restart the settings must read it back
        // as 60 s.
        run.click("Vider le presse-papiers après");
        app.onCreate();
        AppRun again = new AppRun();
        // After the restart the account is still known, so the screen asks only for the passphrase
        // to unlock.
        again.type("Phrase de passe", AppRun.PHRASE);
        again.click("Déverrouiller");
        again.waitFor("TOUS LES ÉLÉMENTS");
        again.click("Réglages");
        String settings = again.screen();
        assertTrue(settings, settings.contains("Vider le presse-papiers après · 60 s"));
    }

    @Test
    public void theLastCrashReportIsCopiedFromTheSettings() throws Exception {
        SafeApp app = (SafeApp) RuntimeEnvironment.getApplication();
        new CrashHandler(app, null).uncaughtException(Thread.currentThread(), new IllegalStateException("panne"));
        app.onCreate();
        AppRun run = new AppRun();
        // Reload dismisses the report screen so that login can proceed; the report stays available
        // in the settings.
        run.click("Recharger");
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        run.click("Copier le rapport d\u2019erreur");
        String settings = run.screen();
        assertTrue(settings, settings.contains("Rapport copié"));
        android.content.ClipboardManager clipboard = app.getSystemService(android.content.ClipboardManager.class);
        // Reads back what the settings put on the system clipboard.
        String report = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(report, report.contains("Erreur : java.lang.IllegalStateException"));
    }
}
