package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.compose.runtime.ComposeHost;
import androidx.compose.ui.platform.ScreenText;
import com.valdalia.safe.MainActivity;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the jobs' tests share: the device (keystore, trusted server), the server stand-in, the screen. */
public final class AppRun {
    public static final String EMAIL = "alice@exemple.fr";
    /** An account for the tests that change the vault, so the others see alice's as it was made. */
    public static final String WRITER = "bob@exemple.fr";
    public static final String PHRASE = "cheval correct batterie agrafe";
    public static String serverUrl;
    /** The TOTP secret of the seeded Forum item, JBSWY3DPEHPK3PXP, decoded. */
    public static final byte[] TOTP_KEY = {'H', 'e', 'l', 'l', 'o', '!', (byte) 0xde, (byte) 0xad, (byte) 0xbe, (byte) 0xef};
    /** The server stand-in's data directory (state.json, cert.pem), for a second device or a new account. */
    public static File serverDir;

    /** Installs the keystore; starts the server stand-in with one account, once per sandbox. */
    public static synchronized void device() throws Exception {
        device.AndroidKeyStoreProvider.install();
        device.AndroidHttps.install();
        if (serverUrl != null) {
            return;
        }
        File dir = Files.createTempDirectory("safe-server").toFile();
        serverDir = dir;
        File cert = new File(dir, "cert.pem");
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server.SafeServer.main(new String[] {"create-account", "--data", dir.getPath(), "--email", EMAIL, "--phrase", PHRASE,
                "--items", "5"});
        server.SafeServer.main(new String[] {"create-account", "--data", dir.getPath(), "--email", WRITER, "--phrase", PHRASE,
                "--items", "5"});
        server.SafeServer.main(new String[] {"serve", "--port", String.valueOf(port), "--data", dir.getPath(),
                "--cert-out", cert.getPath()});
        host.AppHost.trust(cert.getPath());
        serverUrl = "https://127.0.0.1:" + port;
        serverCert = cert.getPath();
    }

    /** A new account of five items on the running server; extra options as create-account takes them. */
    public static void account(String email, String... options) throws Exception {
        java.util.List<String> args = new java.util.ArrayList<>(java.util.List.of("create-account", "--data", serverDir.getPath(),
                "--email", email, "--phrase", PHRASE, "--items", "5"));
        args.addAll(java.util.List.of(options));
        server.SafeServer.main(args.toArray(new String[0]));
    }

    /** Adds a login to the account as a second client would, through the server's add-item command. */
    public static void addItem(String email, String name) throws Exception {
        server.SafeServer.main(new String[] {"add-item", "--url", serverUrl, "--cert", serverCert, "--email", email,
                "--phrase", PHRASE, "--name", name});
    }

    /** The RFC 6238 code (HMAC-SHA1, 6 digits, 30 s) of TOTP_KEY at the given step, as the app shows it. */
    public static String totp(long step) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
        mac.init(new javax.crypto.spec.SecretKeySpec(TOTP_KEY, "HmacSHA1"));
        byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array());
        int o = h[19] & 15;
        int code = ((h[o] & 0x7f) << 24 | (h[o + 1] & 0xff) << 16 | (h[o + 2] & 0xff) << 8 | (h[o + 3] & 0xff)) % 1000000;
        String digits = String.format("%06d", code);
        return digits.substring(0, 3) + " " + digits.substring(3);
    }

    public final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    public String screen() {
        shadowOf(Looper.getMainLooper()).idle();
        return ScreenText.render(ComposeHost.of(main.get()).root());
    }

    /** Idles the main looper until the screen shows text, for at most 30 s of background work. */
    public String waitFor(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        String shown = screen();
        while (!shown.contains(text) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shown = screen();
        }
        return shown;
    }

    public void click(String text) {
        if (!ScreenText.click(ComposeHost.of(main.get()).root(), text)) {
            throw new AssertionError("rien à cliquer : " + text + "\n" + screen());
        }
        screen();
    }

    public void type(String label, String value) {
        if (!ScreenText.type(ComposeHost.of(main.get()).root(), label, value)) {
            throw new AssertionError("pas de champ : " + label + "\n" + screen());
        }
        screen();
    }

    /** Chooses the server and logs in with the account's phrase; returns the vault screen. */
    public String login(String phrase) throws InterruptedException {
        return login(EMAIL, phrase);
    }

    public String login(String email, String phrase) throws InterruptedException {
        signIn(email, phrase);
        return waitFor("TOUS LES ÉLÉMENTS");
    }

    /** Chooses the server and sends the e-mail and phrase; returns at once. */
    public void signIn(String email, String phrase) throws InterruptedException {
        type("Serveur", serverUrl);
        click("Continuer");
        waitFor("[*] Changer de serveur");
        type("E-mail", email);
        type("Phrase de passe", phrase);
        click("Se connecter");
    }

    /** Answers the biometric prompt once the app shows it (within 30 s). */
    public void answerPrompt(boolean success) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (androidx.biometric.BiometricHost.pending() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            screen();
        }
        if (!androidx.biometric.BiometricHost.answer(success)) {
            throw new AssertionError("pas d'empreinte demandée\n" + screen());
        }
        screen();
    }

    /** The server's certificate, for a second client (the stand-in's add-item). */
    public static String serverCert;
}
