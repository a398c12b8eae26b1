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
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, flags & WindowManager.LayoutParams.FLAG_SECURE);
        androidx.compose.ui.platform.ScreenText.toggle(androidx.compose.runtime.ComposeHost.of(run.main.get()).root(), "Protéger l’écran");
        String screen = run.screen();
        assertTrue(screen, screen.contains("[off]"));
        assertEquals(0, run.main.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        run.click("Vider le presse-papiers après");
        assertTrue(run.screen().contains("Vider le presse-papiers après · 60 s"));
    }

    @Test
    public void updateCheckRefusesTheServedNoticeAndDevicesListThisPhone() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        run.click("Rechercher des mises à jour");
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
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.FRANCE).format(new java.util.Date());
        String update = run.waitFor("Dernière vérification : " + today);
        assertTrue(update, update.contains("Dernière vérification : " + today));
    }
}
