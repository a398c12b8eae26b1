/*
 * Tests the vault list and item screens after login. It covers masked secrets, an identity with
 * empty parts, search and category filters, and the password and passphrase generator. Other cases
 * are a new item in a new folder that survives an app restart, the folder chip, and the revealed
 * password copied to a clipboard that clears after a delay. The last cases are the Codes tab
 * matching RFC 6238 codes computed by AppRun.totp, and editing and trashing an item. The tests
 * that change items use accounts other than the default one.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VaultItemsTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void anItemOpensWithItsSecretsMaskedAndBackReturnsToTheList() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Carte Visa");
        String item = run.screen();
        assertTrue(item, item.contains("Titulaire  Alice Martin"));
        // The card number is shown masked with bullets.
        assertTrue(item, item.contains("Numéro  ••••"));
        run.click("Retour");
        assertTrue(run.screen().contains("TOUS LES ÉLÉMENTS · 5"));
    }

    @Test
    public void anIdentityWithEmptyPartsShowsItsNameAndCityAlone() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Identité");
        String item = run.screen();
        assertTrue(item, item.contains("Nom  Alice Martin"));
        assertTrue(item, item.contains("Lyon"));
        // Empty parts of the identity must not be joined in as the text "null".
        assertFalse(item, item.contains("null"));
    }

    @Test
    public void searchAndCategoryKeepOnlyMatchingItems() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.type("Rechercher", "forum");
        String found = run.screen();
        assertTrue(found, found.contains("Forum"));
        assertFalse(found, found.contains("Carte Visa"));
        // The search is cleared before picking the category, so only the category filter applies.
        run.type("Rechercher", "");
        run.click("Cartes");
        String cards = run.screen();
        assertTrue(cards, cards.contains("Carte Visa"));
        assertFalse(cards, cards.contains("Digicode"));
    }

    @Test
    public void generatorOffersAPasswordOfTheShownLengthOrAPhraseOfListedWords() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Générateur");
        String[] lines = run.screen().split("\n");
        String password = null;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains("Longueur : 20 caractères")) {
                // The generated password is on the line just below the length label, and the
                // default length is 20.
                password = lines[i + 1].trim();
            }
        }
        assertTrue(String.join("\n", lines), password != null && password.length() == 20);
        run.click("Type : Mot de passe");
        run.click("Phrase de passe");
        lines = run.screen().split("\n");
        // The French word list the passphrase must draw from, read from target/assets relative to
        // the working directory.
        java.util.List<String> french = java.nio.file.Files.readAllLines(java.nio.file.Paths.get("target/assets/words-fr.txt"));
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains("Mots : 5")) {
                // The phrase's words are joined with hyphens, so splitting on "-" gives the word
                // count checked against the label.
                String[] words = lines[i + 1].trim().split("-");
                assertTrue(lines[i + 1], words.length == 5 && french.containsAll(java.util.Arrays.asList(words)));
                return;
            }
        }
        // Reached only when the screen has no "Mots : 5" line.
        throw new AssertionError(String.join("\n", lines));
    }

    @Test
    public void aNewItemSavedInTheEditorWithANewFolderIsFoundAfterARestart() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.WRITER, AppRun.PHRASE);
        run.click("Nouvel élément");
        run.type("Nom", "Banque");
        run.type("Nom d’utilisateur", "bob");
        run.type("Dossier", "Perso");
        run.click("Enregistrer");
        String list = run.waitFor("Banque · bob");
        assertTrue(list, list.contains("TOUS LES ÉLÉMENTS · 6"));
        // The process starts again: the item and its new folder come back from the local cache.
        ((com.valdalia.safe.SafeApp) org.robolectric.RuntimeEnvironment.getApplication()).onCreate();
        AppRun again = new AppRun();
        again.type("Phrase de passe", AppRun.PHRASE);
        again.click("Déverrouiller");
        again.waitFor("TOUS LES ÉLÉMENTS");
        again.click("Dossier : Tous les dossiers");
        again.click("Perso");
        String perso = again.screen();
        // Filtering on the new folder must show exactly one item, the one saved before the
        // restart.
        assertTrue(perso, perso.contains("TOUS LES ÉLÉMENTS · 1") && perso.contains("Banque · bob"));
    }

    @Test
    public void theFolderChipKeepsTheFoldersItems() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Dossier : Tous les dossiers");
        run.click("Travail");
        String work = run.screen();
        assertTrue(work, work.contains("TOUS LES ÉLÉMENTS · 1"));
        assertTrue(work, work.contains("Exemple · alice@exemple.fr"));
    }

    @Test
    public void aRevealedPasswordIsCopiedToTheClipboardUntilTheDelayClearsIt() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Exemple");
        // This item has no one-time code field.
        assertFalse(run.screen().contains("Code à usage unique"));
        run.click("Afficher");
        // After "Afficher", the password appears in clear and its row offers "Masquer" instead.
        assertTrue(run.screen().contains("Mot de passe  correct horse battery staple  [*] Masquer"));
        run.click("Copier : Mot de passe");
        android.content.ClipboardManager clipboard = run.main.get().getSystemService(android.content.ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().equals("correct horse battery staple"));
        // Moves the main looper's clock 121 seconds ahead, beyond the delay, so the delayed
        // clearing runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        // Clearing leaves an empty text item on the clipboard rather than removing the clip, so
        // getItemAt(0) still works.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().isEmpty());
    }

    @Test
    public void theCodesTabShowsTheRfc6238CodeOfTheItemsSecret() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Codes");
        // The step is read before waiting; if a 30-second boundary passes meanwhile, the screen
        // shows the next step's code, so either code is accepted.
        long step = System.currentTimeMillis() / 30000;
        String codes = run.waitFor("Forum · alice · ");
        assertTrue(codes, codes.contains(AppRun.totp(step)) || codes.contains(AppRun.totp(step + 1)));
    }

    @Test
    public void anEditedItemKeepsItsNewNameAndATrashedOneLeavesTheList() throws Exception {
        // An account of its own, since this test renames one item and trashes another.
        AppRun.account("erin@exemple.fr");
        AppRun run = new AppRun();
        run.login("erin@exemple.fr", AppRun.PHRASE);
        run.click("Exemple");
        run.click("Modifier");
        run.type("Nom", "Exemple pro");
        run.click("Enregistrer");
        // Once saved, the item screen shows the new name beside its login label.
        run.waitFor("Exemple pro  Identifiant");
        run.click("Retour");
        run.click("Digicode");
        run.click("Mettre à la corbeille");
        // Four items remain: five from login, minus the one trashed.
        String list = run.waitFor("TOUS LES ÉLÉMENTS · 4");
        assertTrue(list, list.contains("Exemple pro · alice@exemple.fr"));
        assertFalse(list, list.contains("Digicode"));
    }
}
