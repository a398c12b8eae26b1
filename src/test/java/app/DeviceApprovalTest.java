/*
 * Drives the second phone through a line protocol. Each command goes to its standard input. The
 * other JVM echoes it as "> command" and then prints its screen between two "----" lines. A daemon
 * thread queues every output line, and next takes them with a time limit. until advances this
 * sandbox's clock, so that its delayed polling runs while it waits on the other phone.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * Two devices against one server stand-in: this sandbox is the approving phone, the new phone is the
 * app in its host (host.AppHost) in a JVM of its own, with its own app data. The tests go in order:
 * refused, then approved, then the approved phone is disconnected from the devices list.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DeviceApprovalTest {
    /**
     * An account of its own with 4 items, used only by this class.
     */
    static final String EMAIL = "jules@exemple.fr";
    static final String JOIN = "Rejoindre par l’approbation d’un autre appareil";
    /**
     * The pairing code both phones show: two groups of three digits.
     */
    static final Pattern CODE = Pattern.compile("Code : (\\d{3} \\d{3})");
    static Process other;
    static Writer toOther;
    static final BlockingQueue<String> fromOther = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void devices() throws Exception {
        AppRun.device();
        AppRun.account(EMAIL, "--items", "4");
        other = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "-Drobolectric.usePreinstrumentedJars=false", "-Dhost.cert=" + AppRun.serverCert,
                "org.junit.runner.JUnitCore", "host.AppHost").redirectErrorStream(true).start();
        toOther = new OutputStreamWriter(other.getOutputStream(), StandardCharsets.UTF_8);
        // The reader drains the output continuously, so the child never blocks on a full pipe; as
        // a daemon, it does not keep the test JVM alive.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    fromOther.add(line);
                }
            } catch (Exception ignored) {
                // the other device ended
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    @AfterClass
    public static void end() throws Exception {
        if (other != null) {
            // "quit" is echoed with no screen after it; if the other JVM does not exit within 10
            // s, it is killed.
            other("quit");
            if (!other.waitFor(10, TimeUnit.SECONDS)) {
                other.destroyForcibly();
            }
        }
    }

    @Test
    public void a_refusalEndsTheRequestOnBothSides() throws Exception {
        join();
        AppRun run = new AppRun();
        run.login(EMAIL, AppRun.PHRASE);
        review(run);
        run.click("Refuser");
        // The new phone sees the refusal.
        assertTrue(otherWaitFor("refusé").contains("L’autre appareil a refusé la connexion."));
        // Once the request is refused, the home banner no longer offers to review it.
        assertFalse(until(run, "TOUS LES ÉLÉMENTS").contains("Examiner la demande"));
        // Cancelling takes the other phone back to the server screen, ready for the next join.
        other("click Annuler");
        otherWaitFor("[*] Continuer");
    }

    @Test
    public void b_approvalGivesTheNewDeviceTheItems() throws Exception {
        join();
        AppRun run = new AppRun();
        String vault = run.login(EMAIL, AppRun.PHRASE);
        review(run);
        run.click("Approuver");
        // Approval goes through the biometric prompt, answered here as a success.
        run.answerPrompt(true);
        until(run, "Connexion approuvée.");
        otherWaitFor("Terminer la connexion");
        other("click Terminer la connexion");
        // Compares the item-count lines of both vaults, so the new phone must have received every
        // item.
        assertEquals(line(vault, "TOUS LES ÉLÉMENTS"), line(otherWaitFor("TOUS LES ÉLÉMENTS"), "TOUS LES ÉLÉMENTS"));
    }

    @Test
    public void c_devicesListDisconnectsTheOtherPhone() throws Exception {
        AppRun run = new AppRun();
        run.login(EMAIL, AppRun.PHRASE);
        run.click("Réglages");
        run.click("Appareils du compte");
        // Counts the disconnect buttons so that the removal can be seen as one fewer.
        int before = count(until(run, "Déconnecter"), "Déconnecter");
        // the list keeps the server's order: the phone approved last is the last one to disconnect
        run.click("Déconnecter");
        long end = System.currentTimeMillis() + 30000;
        // Polls, with screen idling the looper each time, until the list has shrunk or 30 s have
        // passed.
        while (count(run.screen(), "Déconnecter") == before && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(before - 1, count(run.screen(), "Déconnecter"));
        // The disconnected phone is told that another device removed it from the account.
        otherWaitFor("déconnecté du compte depuis un autre appareil");
    }

    /** The other phone asks to join the account. */
    static void join() throws Exception {
        // Each join starts from the other phone's server screen, where test a leaves it after
        // cancelling.
        other("type Serveur = " + AppRun.serverUrl);
        other("click Continuer");
        otherWaitFor(JOIN);
        other("type E-mail = " + EMAIL);
        other("click " + JOIN);
        otherWaitFor("Approbation en attente");
    }

    /** Opens the request from the home banner (this phone answers it); both phones show the same code. */
    static void review(AppRun run) throws Exception {
        until(run, "Examiner la demande");
        run.click("Examiner la demande");
        // Reads the code on the new phone first, then waits until this phone shows the same one.
        String code = code(otherWaitFor("Code : "));
        assertEquals(code, code(until(run, "Code : ")));
    }

    /** Like AppRun.waitFor, with the device clock going on, so the pollers' delays come due. */
    static String until(AppRun run, String text) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        String shown = run.screen();
        while (!shown.contains(text) && System.currentTimeMillis() < end) {
            // idleFor moves the sandbox clock forward by 100 ms, so delayed posts such as pollers
            // come due; a plain idle would leave them pending. The real sleep lets background
            // threads work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            shown = run.screen();
        }
        assertTrue("attendu : " + text + "\n" + shown, shown.contains(text));
        return shown;
    }

    /** Sends one command to the other device; the screen it prints after it. */
    static String other(String command) throws Exception {
        toOther.write(command + "\n");
        toOther.flush();
        String line;
        // Skips leftover lines until the echo of this command, so output from earlier commands is
        // not taken as its screen.
        do {
            line = next();
        } while (!line.equals("> " + command));
        StringBuilder screen = new StringBuilder();
        int marks = 0;
        // The screen lies between two "----" marks; "quit" prints none, so reading stops after its
        // echo.
        while (marks < 2 && !command.equals("quit")) {
            line = next();
            if (line.equals("----")) {
                marks++;
            } else {
                screen.append(line).append('\n');
            }
        }
        return screen.toString();
    }

    static String otherWaitFor(String text) throws Exception {
        String shown = "";
        // Up to 60 waits of 0.5 s each, about 30 s on the other device.
        for (int i = 0; i < 60 && !shown.contains(text); i++) {
            shown = other("wait 0.5");
        }
        assertTrue("l’autre appareil n’affiche pas : " + text + "\n" + shown, shown.contains(text));
        return shown;
    }

    static String next() throws InterruptedException {
        // No line for 180 s means the other JVM has hung or ended.
        String line = fromOther.poll(180, TimeUnit.SECONDS);
        if (line == null) {
            throw new AssertionError("l’autre appareil ne répond plus");
        }
        return line;
    }

    static String code(String screen) {
        Matcher m = CODE.matcher(screen);
        assertTrue(screen, m.find());
        return m.group(1);
    }

    static String line(String screen, String start) {
        for (String l : screen.split("\n")) {
            // Returns the first trimmed line that starts with start, or the whole screen if there
            // is none, so a failing assertEquals shows what was seen.
            if (l.trim().startsWith(start)) {
                return l.trim();
            }
        }
        return screen;
    }

    static int count(String screen, String text) {
        // The -1 limit keeps trailing empty pieces, so pieces minus one counts every occurrence:
        // "aXbX" split on "X" gives 3 pieces, a count of 2.
        return screen.split(Pattern.quote(text), -1).length - 1;
    }
}
