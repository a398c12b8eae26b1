/*
 * Exercises the vault's lock, with AppRun logging in afresh in each test and every assertion
 * reading the rendered screen text. There are four cases: a manual lock opened again with the
 * phrase, an immediate lock when the app goes to the background, quick unlock through a biometric
 * prompt answered yes, and a lock on return after the idle delay has passed.
 */
package app;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void manualLockThenUnlockWithThePhrase() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Verrouiller");
        String locked = run.screen();
        assertTrue(locked, locked.contains("Coffre verrouillé"));
        run.type("Phrase de passe", AppRun.PHRASE);
        run.click("Déverrouiller");
        String open = run.waitFor("TOUS LES ÉLÉMENTS");
        // Five items is the count the default account's list shows after login, and unlocking must
        // bring back the same list.
        assertTrue(open, open.contains("TOUS LES ÉLÉMENTS · 5"));
    }

    @Test
    public void leavingTheAppLocksAtOnceWhenTheModeSaysNow() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        // Clicking this row picks the mode that locks as soon as the app leaves the foreground.
        run.click("App en arrière-plan");
        // pause().stop() and then restart().resume() replay Android's lifecycle for leaving the
        // app and coming back to it.
        run.main.pause().stop();
        run.main.restart().resume();
        String back = run.waitFor("Coffre verrouillé");
        assertTrue(back, back.contains("Coffre verrouillé"));
    }

    @Test
    public void quickUnlockThroughTheBiometricPrompt() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        androidx.compose.ui.platform.ScreenText.toggle(androidx.compose.runtime.ComposeHost.of(run.main.get()).root(), "Déverrouillage rapide");
        // The switch asks for the biometric prompt before turning on; answering yes confirms it,
        // and the row then shows [on].
        run.answerPrompt(true);
        String on = "Déverrouillage rapide  Empreinte, visage ou code du téléphone au lieu de la phrase.  [on]";
        assertTrue(run.waitFor(on).contains(on));
        run.click("Coffre");
        run.click("Verrouiller");
        // After the lock, the answered prompt opens the vault without the phrase.
        run.answerPrompt(true);
        String open = run.waitFor("TOUS LES ÉLÉMENTS");
        assertTrue(open, open.contains("TOUS LES ÉLÉMENTS · 5"));
    }

    @Test
    public void comingBackAfterTheAutoLockDelayWithoutActivityLocks() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        // The activity is stopped before the activity time is moved back, so the check made on
        // return sees the six-minute gap.
        run.main.pause().stop();
        // Six minutes without activity, past the default five.
        com.valdalia.safe.MainActivity.getVault().lastUserActivity = System.currentTimeMillis() - 6 * 60000;
        run.main.restart().resume();
        String back = run.waitFor("Coffre verrouillé");
        assertTrue(back, back.contains("Coffre verrouillé"));
    }
}
