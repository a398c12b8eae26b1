package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void freshInstallAsksForTheServer() {
        String screen = new AppRun().screen();
        assertTrue(screen, screen.contains("Serveur: []"));
        assertTrue(screen, screen.contains("[-] Continuer"));
    }

    @Test
    public void loginWithThePhraseListsTheSyncedItems() throws Exception {
        String vault = new AppRun().login(AppRun.PHRASE);
        assertTrue(vault, vault.contains("TOUS LES ÉLÉMENTS · 5"));
        assertTrue(vault, vault.contains("Carte Visa · Visa · •••• 1111"));
    }

    @Test
    public void wrongPhraseIsRefusedAndNothingIsShown() throws Exception {
        AppRun run = new AppRun();
        run.type("Serveur", AppRun.serverUrl);
        run.click("Continuer");
        run.waitFor("E-mail");
        run.type("E-mail", AppRun.EMAIL);
        run.type("Phrase de passe", "cheval correct batterie");
        run.click("Se connecter");
        String screen = run.waitFor("Fermer le message");
        assertTrue(screen, screen.contains("Fermer le message"));
        assertFalse(screen, screen.contains("TOUS LES ÉLÉMENTS"));
    }

    @Test
    public void signingOutReturnsToTheFirstScreen() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        run.click("Se déconnecter de ce téléphone");
        String first = run.waitFor("Se connecter");
        assertTrue(first, first.contains("E-mail: []"));
    }
}
