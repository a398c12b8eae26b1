/*
 * Drives the autofill service as Android would, through AppHost, in several cases. A fill on a
 * locked vault unlocks in a sheet; a field can be excluded. Save requests cover a login, a card
 * and an identity. An app is filled from the sites its asset links name, and a login is matched by
 * domain. Each test logs in with a new AppRun. The sheet field holds the activity opened from the
 * last IntentSender: click, type and screen act on it, and result waits for it to finish and
 * returns what it hands back to the form.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import android.os.Parcelable;
import android.service.autofill.FillContext;
import android.service.autofill.FillResponse;
import android.view.View;
import android.view.autofill.AutofillManager;
import androidx.compose.runtime.ComposeHost;
import androidx.compose.ui.platform.ScreenText;
import com.valdalia.safe.autofill.AutofillAuthActivity;
import host.AppHost;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A login form of another app asks the service to fill or save, as Android does (AppHost). */
@RunWith(RobolectricTestRunner.class)
public class AutofillTest {
    /**
     * The text AppHost.describe gives for alice's login on exemple.fr: the username and password
     * joined by " / ".
     */
    private static final String LOGIN = "alice@exemple.fr / correct horse battery staple";
    /**
     * Set by open and destroyed by result, so each open must be matched by one result before the
     * next open.
     */
    private ActivityController<AutofillAuthActivity> sheet;

    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void lockedFillUnlocksInTheSheetThenFillsDirectlyAndAnExcludedFieldGetsNoAnswerTillTheSettingsClearIt() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Verrouiller");
        FillContext form = AppHost.loginForm("https://exemple.fr", "", "");
        // While the vault is locked, the response carries no datasets, only an authentication
        // intent that opens the unlock sheet.
        FillResponse locked = AppHost.fill(form);
        assertTrue(locked.getDatasets() == null && locked.getAuthentication() != null);
        open(locked.getAuthentication(), form);
        type("Phrase de passe", AppRun.PHRASE);
        click("Déverrouiller");
        // After unlocking, the sheet hands back the matching datasets, with alice's login listed
        // first.
        String filled = AppHost.describe(result());
        assertTrue(filled, filled.startsWith("1: " + LOGIN + "\n"));

        // Once unlocked, fill answers with datasets directly; entry 1 is an IntentSender that
        // opens the search sheet.
        List<Object> unlocked = AppHost.entries(AppHost.fill(form));
        assertEquals(LOGIN, AppHost.describe(unlocked.get(0)));
        open((IntentSender) unlocked.get(1), form);
        String search = screen();
        // The search sheet shows the form's domain, the matching item and the option to stop
        // offering on this field.
        assertTrue(search, search.contains("\n[exemple.fr]\n[*] Exemple · alice@exemple.fr\n[*] Ne plus"));
        click("Exemple");
        assertEquals(LOGIN, AppHost.describe(result()));

        // Choosing "Ne plus proposer" excludes the field, so the next fill returns null.
        open((IntentSender) AppHost.entries(AppHost.fill(form)).get(1), form);
        click("Ne plus proposer sur ce champ");
        result();
        assertNull(AppHost.fill(form));
        run.click("Réglages");
        // Clicking the excluded-fields entry clears the list; the screen then shows "Aucun" and
        // the field is filled again.
        run.click("Champs exclus");
        String settings = run.screen();
        assertTrue(settings, settings.contains("Champs exclus  Aucun"));
        assertEquals(LOGIN, AppHost.describe(AppHost.entries(AppHost.fill(form)).get(0)));
    }

    @Test
    public void aSubmittedLoginIsSavedOrItsSiteNeverAskedTillTheSettingsClearIt() throws Exception {
        // An account of its own: the item it saves changes no other test's vault.
        AppRun.account("ines@exemple.fr", "--items", "1");
        AppRun run = new AppRun();
        run.login("ines@exemple.fr", AppRun.PHRASE);
        // A save request opens the proposal sheet directly; no form structure is passed to it.
        open(AppHost.save(AppHost.loginForm("https://banque.exemple.fr", "bob", "s3cret")), null);
        String proposal = screen();
        assertTrue(proposal, proposal.contains("Enregistrer l’identifiant ?\nbanque.exemple.fr · bob"));
        click("Enregistrer");
        // Saving finishes the sheet with no authentication result.
        assertNull(result());
        String list = run.waitFor("banque.exemple.fr · bob");
        // The account was made with one item, so the saved login brings the count to 2.
        assertTrue(list, list.contains("TOUS LES ÉLÉMENTS · 2"));

        open(AppHost.save(AppHost.loginForm("https://club.exemple.net", "bob", "tennis")), null);
        // "Jamais ici" blocks the site: the next save request for it returns null.
        click("Jamais ici (club.exemple.net)");
        result();
        assertNull(AppHost.save(AppHost.loginForm("https://club.exemple.net", "bob", "tennis")));
        run.click("Réglages");
        String settings = run.screen();
        assertTrue(settings, settings.contains("[*] Jamais ici · club.exemple.net · Tout retirer"));
        // Clicking the entry removes every blocked site.
        run.click("Jamais ici");
        String emptied = run.waitFor("Jamais ici  Aucun site ni app");
        assertTrue(emptied, emptied.contains("Jamais ici  Aucun site ni app"));
    }

    @Test
    public void aSubmittedCardAndIdentityAreSaved() throws Exception {
        AppRun.account("jade@exemple.fr", "--items", "1");
        AppRun run = new AppRun();
        run.login("jade@exemple.fr", AppRun.PHRASE);
        // The card number and expiry use the platform hints; "cc-name" is given as a raw hint
        // string.
        open(AppHost.save(AppHost.form("app:fr.exemple.boutique", View.AUTOFILL_HINT_CREDIT_CARD_NUMBER, "4111 1111 1111 1111",
                View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE, "07/2029", "cc-name", "Jade Martin")), null);
        String card = screen();
        // The proposal shows only the last four digits of the card.
        assertTrue(card, card.contains("Enregistrer la carte ?\n•••• 1111"));
        click("Enregistrer");
        assertNull(result());
        open(AppHost.save(AppHost.form("https://boutique.exemple.fr", "personGivenName", "Jade", "personFamilyName", "Martin",
                View.AUTOFILL_HINT_EMAIL_ADDRESS, "jade@exemple.fr", "addressLocality", "Lyon")), null);
        String identity = screen();
        assertTrue(identity, identity.contains("Enregistrer cette identité ?\nJade Martin · jade@exemple.fr · Lyon"));
        click("Enregistrer");
        assertNull(result());
        // One seeded item plus the card and the identity gives 3.
        String list = run.waitFor("TOUS LES ÉLÉMENTS · 3");
        assertTrue(list, list.contains("Carte •••• 1111 · Visa") && list.contains("Jade Martin · Adresse"));
        run.click("Carte •••• 1111");
        String stored = run.screen();
        assertTrue(stored, stored.contains("Titulaire  Jade Martin") && stored.contains("Expiration  07/2029"));
        String filled = AppHost.describe(AppHost.fill(AppHost.form("app:fr.exemple.boutique", View.AUTOFILL_HINT_CREDIT_CARD_NUMBER, "",
                View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE, "")));
        // Filling gives the number without spaces and the expiry cut to MM/YY, so 07/2029 becomes
        // 07/29.
        assertTrue(filled, filled.startsWith("1: 4111111111111111 / 07/29\n"));
    }

    @Test
    public void aFillFromAnAppGetsTheItemsOfTheWebDomainsItsAssetLinksDelegateToIt() throws Exception {
        // The other app names exemple.fr in its asset statements; the site delegates back to its package and signer.
        AppHost.install("fr.exemple.app", "exemple.fr");
        AppHost.site("exemple.fr");
        new AppRun().login(AppRun.PHRASE);
        // The "app:" prefix makes the form come from the package fr.exemple.app; it gets the
        // exemple.fr login through the two-way link set up above.
        List<Object> entries = AppHost.entries(AppHost.fill(AppHost.loginForm("app:fr.exemple.app", "", "")));
        assertEquals(LOGIN, AppHost.describe(entries.get(0)));
    }

    @Test
    public void aLoginMatchedByDomainIsOfferedOnTheOtherHostsOfItsSiteAlone() throws Exception {
        new AppRun().login(AppRun.PHRASE);
        // autre.exemple.org is another host under exemple.org, where the seeded login is offered;
        // exemple.net shares the first label but is a different site and gets nothing of alice's.
        String forum = AppHost.describe(AppHost.fill(AppHost.loginForm("https://autre.exemple.org", "", "")));
        assertTrue(forum, forum.startsWith("1: alice / Motdepasse-42!\n"));
        String other = AppHost.describe(AppHost.fill(AppHost.loginForm("https://exemple.net", "", "")));
        assertFalse(other, other.contains("alice"));
    }

    private void open(IntentSender sender, FillContext form) throws Exception {
        // A fill passes its form's structure to the sheet; a save proposal passes null.
        sheet = AppHost.sheet(sender, form != null ? form.getStructure() : null);
    }

    private String screen() {
        // Runs pending main-looper work first, so the render reflects the latest state.
        shadowOf(Looper.getMainLooper()).idle();
        return ScreenText.render(ComposeHost.of(sheet.get()).root());
    }

    private void click(String text) {
        // The current screen is the assertion message, so a failed click shows what was on screen.
        assertTrue(screen(), ScreenText.click(ComposeHost.of(sheet.get()).root(), text));
        screen();
    }

    private void type(String label, String value) {
        assertTrue(screen(), ScreenText.type(ComposeHost.of(sheet.get()).root(), label, value));
        screen();
    }

    /** Waits (at most 30 s) for the sheet to finish; what it hands back to the form. */
    private Parcelable result() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // Unlocking and saving finish off the main thread, so this polls every 50 ms and idles the
        // looper until the activity finishes.
        while (!sheet.get().isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen(), sheet.get().isFinishing());
        // The intent is null when the sheet finished without setting a result, and result then
        // returns null.
        Intent result = shadowOf(sheet.get()).getResultIntent();
        // Tears the sheet down, so the next open starts a new activity.
        sheet.pause().stop().destroy();
        return result != null ? result.getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT) : null;
    }
}
