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
        // A wrong phrase for the default e-mail: the error's close button shows the refusal, and
        // the list must never appear.
        run.signIn(AppRun.EMAIL, "cheval correct batterie");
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

    @Test
    public void anAccountWithTotpAsksForTheCodeAndRefusesAWrongOne() throws Exception {
        // The extra arguments give this account a TOTP secret, so its sign-in asks for a second
        // factor.
        AppRun.account("carol@exemple.fr", "--totp", "JBSWY3DPEHPK3PXP");
        AppRun run = new AppRun();
        run.signIn("carol@exemple.fr", AppRun.PHRASE);
        run.waitFor("Second facteur");
        // The current 30-second TOTP step, counted from the epoch in milliseconds.
        long step = System.currentTimeMillis() / 30000;
        // A code that cannot be the current one: 000000, or 111111 when 000000 happens to be the
        // current code.
        run.type("Code à 6 chiffres", "000000".equals(AppRun.totp(step).replace(" ", "")) ? "111111" : "000000");
        run.click("Valider");
        String refused = run.waitFor("Fermer le message");
        assertTrue(refused, refused.contains("Second facteur"));
        run.click("Fermer le message");
        // The step is computed again here, since time has passed while the wrong code was refused.
        run.type("Code à 6 chiffres", AppRun.totp(System.currentTimeMillis() / 30000).replace(" ", ""));
        run.click("Valider");
        String vault = run.waitFor("TOUS LES ÉLÉMENTS");
        assertTrue(vault, vault.contains("TOUS LES ÉLÉMENTS · 5"));
    }

    @Test
    public void anItemAddedByAnotherClientAppearsWhenTheAppComesBackThroughAStaleToken() throws Exception {
        AppRun.account("dave@exemple.fr");
        AppRun run = new AppRun();
        run.login("dave@exemple.fr", AppRun.PHRASE);
        run.main.pause().stop();
        AppRun.addItem("dave@exemple.fr", "Banque");
        // The server no longer knows the access token: the sync refreshes it once and goes on.
        api.ApiClient client = com.valdalia.safe.MainActivity.getVault().session.apiClient;
        // A token the server does not know; on resume, the sync must have it refused, refresh it
        // once and then merge the new item.
        client.setAccessToken("périmé");
        run.main.restart().resume();
        String vault = run.waitFor("Banque");
        assertTrue(vault, vault.contains("TOUS LES ÉLÉMENTS · 6"));
        // The client now holds a refreshed token instead of the one set above.
        assertFalse("périmé".equals(client.getAccessToken()));
    }

    @Test
    public void theNotificationPermissionIsAskedOnceTheVaultIsOpenAndOnlyOnce() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                org.robolectric.Shadows.shadowOf(run.main.get()).getLastRequestedPermission();
        // Opening the vault after login must have requested POST_NOTIFICATIONS.
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains("android.permission.POST_NOTIFICATIONS"));
        AppRun again = new AppRun();
        again.waitFor("TOUS LES ÉLÉMENTS");
        // The second AppRun finds the vault still open, and since the permission was already
        // asked, its activity has recorded no request.
        assertTrue(org.robolectric.Shadows.shadowOf(again.main.get()).getLastRequestedPermission() == null);
    }

    @Test
    public void aPhoneRemovedFromAnotherDeviceIsSignedOutWithTheReason() throws Exception {
        AppRun.account("gina@exemple.fr");
        AppRun run = new AppRun();
        run.login("gina@exemple.fr", AppRun.PHRASE);
        // Runs the server's remove-devices command for this account, which signs this phone out.
        server.SafeServer.main(new String[] {"remove-devices", "--url", AppRun.serverUrl, "--cert", AppRun.serverCert,
                "--email", "gina@exemple.fr", "--phrase", AppRun.PHRASE});
        run.main.pause().stop();
        // The trip to the background and back is what brings the sign-out and its reason onto the
        // screen.
        run.main.restart().resume();
        String out = run.waitFor("depuis un autre appareil");
        assertTrue(out, out.contains("Ce téléphone a été déconnecté du compte depuis un autre appareil : reconnectez-vous."));
        assertTrue(out, out.contains("Se connecter"));
    }

    @Test
    public void aServerAddressInPlainHttpIsRefused() throws Exception {
        AppRun run = new AppRun();
        run.type("Serveur", AppRun.serverUrl.replace("https://", "http://"));
        run.click("Continuer");
        String refused = run.waitFor("refusée");
        assertTrue(refused, refused.contains("Adresse en http:// refusée : le serveur doit être en https://."));
        // The e-mail field does not appear, so sign-in stops at the server step.
        assertFalse(refused, refused.contains("E-mail"));
    }

    /** Clicks "Utiliser une passkey" and returns the request JSON the credential manager waits on. */
    private static String passkeyRequest(AppRun run) throws Exception {
        run.waitFor("Utiliser une passkey");
        run.click("Utiliser une passkey");
        long end = System.currentTimeMillis() + 30000;
        // Polls for up to 30 seconds until CredentialHost holds a pending request, reading the
        // screen each round.
        while (androidx.credentials.CredentialHost.pending() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            run.screen();
        }
        // Null if the deadline passed without any request.
        return androidx.credentials.CredentialHost.pending();
    }

    @Test
    public void anAccountWithAPasskeyOpensTheVaultWithTheDevicesAssertion() throws Exception {
        // An empty temporary file that the account creation fills with the passkey;
        // AppHost.passkey later reads its rpId, id, key and userHandle as JSON.
        java.io.File key = java.io.File.createTempFile("passkey", ".json");
        AppRun.account("paula.passkey@exemple.fr", "--passkey", key.getPath());
        AppRun run = new AppRun();
        run.signIn("paula.passkey@exemple.fr", AppRun.PHRASE);
        String asked = run.waitFor("Utiliser une passkey");
        // An account with a passkey is offered the passkey, not the six-digit code field.
        assertFalse(asked, asked.contains("Code à 6 chiffres"));
        String request = passkeyRequest(run);
        // AppHost.passkey returns an ES256 assertion over the request's challenge, or null when
        // the key's rpId differs; answer must accept the assertion.
        assertTrue(androidx.credentials.CredentialHost.answer(host.AppHost.passkey(request, key.getPath())));
        String vault = run.waitFor("TOUS LES ÉLÉMENTS");
        assertTrue(vault, vault.contains("TOUS LES ÉLÉMENTS · 5"));
    }

    @Test
    public void aRefusedPasskeyLeavesTheSecondFactorWithoutAnError() throws Exception {
        java.io.File key = java.io.File.createTempFile("passkey", ".json");
        AppRun.account("pierre.passkey@exemple.fr", "--passkey", key.getPath());
        AppRun run = new AppRun();
        run.signIn("pierre.passkey@exemple.fr", AppRun.PHRASE);
        passkeyRequest(run);
        // cancel() ends the pending request, as a user dismissing the passkey sheet would.
        assertTrue(androidx.credentials.CredentialHost.cancel());
        String screen = run.screen();
        assertTrue(screen, screen.contains("Utiliser une passkey"));
        // A declined passkey keeps the second-factor screen open and shows no error message.
        assertFalse(screen, screen.contains("Fermer le message"));
    }
}
