package host;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.biometric.BiometricHost;
import androidx.compose.runtime.ComposeHost;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ScreenText;
import androidx.credentials.CredentialHost;
import com.valdalia.safe.BootReceiver;
import com.valdalia.safe.LinkService;
import com.valdalia.safe.MainActivity;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: Robolectric plays Android. It installs what a device has (the keystore, the
 * server's certificate as a trusted CA), starts the app and MainActivity, then reads one command
 * a line from standard input (or from the file in -Dhost.commands) and prints the screen after
 * each. Not a test: run it with JUnitCore, as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void device() throws Exception {
        device.AndroidKeyStoreProvider.install();
        String cert = System.getProperty("host.cert");
        if (cert != null) {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null);
            try (FileInputStream in = new FileInputStream(cert)) {
                trusted.setCertificateEntry("server", CertificateFactory.getInstance("X.509").generateCertificate(in));
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(ssl);
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        }
    }

    @Test
    public void run() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        show();
        String file = System.getProperty("host.commands");
        BufferedReader in = new BufferedReader(file != null ? new FileReader(file) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                System.out.println(command(line));
            } catch (Exception e) {
                System.out.println("erreur : " + e);
            }
            idle();
            show();
        }
    }

    private String command(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        Context app = RuntimeEnvironment.getApplication();
        switch (words[0]) {
            case "show":
                return "";
            case "click":
                return ok(ScreenText.click(root(), arg));
            case "type": {
                String[] parts = arg.split("=", 2);
                return ok(ScreenText.type(root(), parts[0].trim(), parts.length > 1 ? parts[1].trim() : ""));
            }
            case "toggle":
                return ok(ScreenText.toggle(root(), arg));
            case "back":
                if (!ScreenText.back(root())) {
                    top().onBackPressed();
                }
                return "";
            case "biometric":
                return ok(BiometricHost.answer(arg.equals("yes")));
            case "passkey":
                return ok(CredentialHost.cancel());
            case "wait":
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                while (System.currentTimeMillis() < end) {
                    // the device's clock goes on too, so delayed work (pollers, timers) comes due
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                    Thread.sleep(50);
                }
                return "";
            case "background":
                main.pause().stop();
                return "";
            case "foreground":
                main.restart().resume();
                return "";
            case "boot":
                new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
                return "";
            case "work":
                return String.join("\n", T1.s_2.runAll());
            case "link":
                Robolectric.buildService(LinkService.class).create().startCommand(0, 1);
                return "";
            case "notifications": {
                StringBuilder out = new StringBuilder();
                List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                for (int i = 0; i < all.size(); i++) {
                    Notification n = all.get(i);
                    out.append(i).append(": ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" — ")
                            .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
                }
                return out.toString();
            }
            case "tap": {
                List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                Intent intent = shadowOf(all.get(Integer.parseInt(arg)).contentIntent).getSavedIntent();
                main.newIntent(intent);
                return "";
            }
            case "open":
                main.newIntent(new Intent(app, MainActivity.class).putExtra("open", arg));
                return "";
            default:
                return "commande inconnue : " + words[0];
        }
    }

    private static String ok(boolean done) {
        return done ? "" : "introuvable";
    }

    private Activity top() {
        List<ComposeHost> hosts = ComposeHost.all();
        return hosts.isEmpty() ? main.get() : hosts.get(hosts.size() - 1).activity;
    }

    private LayoutNode root() {
        ComposeHost host = ComposeHost.of(top());
        return host != null ? host.root() : null;
    }

    private void show() {
        String prompt = BiometricHost.pending();
        LayoutNode root = root();
        System.out.println("----");
        System.out.println(root != null ? ScreenText.render(root) : "(rien à l'écran)");
        if (prompt != null) {
            System.out.println("[empreinte demandée : " + prompt + "]");
        }
        System.out.println("----");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
