package host;

import android.app.Activity;
import android.app.Application;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ICancellationSignal;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.text.InputType;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.valdalia.safe.autofill.AutofillAuthActivity;
import com.valdalia.safe.autofill.SafeAutofillService;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import androidx.biometric.BiometricHost;
import androidx.compose.runtime.ComposeHost;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ScreenText;
import androidx.credentials.CredentialHost;
import com.valdalia.safe.BootReceiver;
import com.valdalia.safe.MainActivity;
import com.valdalia.safe.SafeApp;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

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
    /** The handler a new process of the app starts with, before the app installs its own. */
    private static Thread.UncaughtExceptionHandler platformHandler;

    @BeforeClass
    public static void device() throws Exception {
        platformHandler = Thread.getDefaultUncaughtExceptionHandler();
        device.AndroidKeyStoreProvider.install();
        device.AndroidHttps.install();
        String cert = System.getProperty("host.cert");
        if (cert != null) {
            trust(cert);
        }
    }

    @Test
    public void run() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        services();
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
            services();
            idle();
            ended();
            show();
        }
    }

    private String command(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        Context app = RuntimeEnvironment.getApplication();
        if (List.of("click", "type", "toggle", "back").contains(words[0])) {
            // Android tells the top activity of each touch and key before handing it on.
            top().onUserInteraction();
        }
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
            case "passkey": {
                String request = CredentialHost.pending();
                if (!arg.equals("yes") || request == null) {
                    return ok(CredentialHost.cancel());
                }
                String response = passkey(request, System.getProperty("host.passkey"));
                return ok(response != null ? CredentialHost.answer(response) : CredentialHost.noCredential());
            }
            case "wait":
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                while (System.currentTimeMillis() < end) {
                    // the device's clock goes on too, so delayed work (pollers, timers) comes due
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                    services();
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
                return String.join("\n", androidx.work.impl.WorkManagerImpl.runAll(app));
            case "permission": {
                ShadowActivity.PermissionsRequest asked = permissionAsked();
                if (asked == null) {
                    return "introuvable";
                }
                answered = asked;
                int[] results = new int[asked.requestedPermissions.length];
                if (arg.equals("yes")) {
                    shadowOf((Application) app).grantPermissions(asked.requestedPermissions);
                } else {
                    shadowOf((Application) app).denyPermissions(asked.requestedPermissions);
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                return "";
            }
            case "restart": {
                // Android ends the app's process (its activities, services, coroutines and lifecycle
                // observers go with it), then starts it again on the same device data.
                if (sheet != null) {
                    sheet.close();
                    sheet = null;
                }
                main.close();
                endProcess();
                Thread.setDefaultUncaughtExceptionHandler(platformHandler);
                ((SafeApp) app).onCreate();
                idle();
                main = Robolectric.buildActivity(MainActivity.class).setup();
                return "";
            }
            case "crash": {
                // A fault on a thread of the app: the exception reaches the handler the app installed.
                Thread fault = new Thread(() -> {
                    throw new IllegalStateException("panne");
                }, "panne");
                fault.start();
                fault.join();
                return "";
            }
            case "clipboard": {
                ClipData clip = app.getSystemService(ClipboardManager.class).getPrimaryClip();
                CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
                return text != null && text.length() > 0 ? "presse-papiers : " + text : "presse-papiers vide";
            }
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
            case "fill":
            case "save":
            case "install":
            case "site":
                return autofill(words[0], arg.split(" "));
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
        if (CredentialHost.pending() != null) {
            System.out.println("[passkey demandée]");
        }
        ShadowActivity.PermissionsRequest asked = permissionAsked();
        if (asked != null) {
            System.out.println("[autorisation demandée : " + String.join(", ", asked.requestedPermissions) + "]");
        }
        System.out.println("----");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowActivity.PermissionsRequest answered;

    /** The permission request of MainActivity still waiting for the user's answer, or null. */
    private ShadowActivity.PermissionsRequest permissionAsked() {
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        return asked != answered ? asked : null;
    }

    // Services: Android creates a started service once, hands it each start, and destroys it when stopped (issue 19).
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;

    /** Runs the services the app started since the last call and destroys those it (or they themselves) stopped. */
    public static void services() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Robolectric keeps stops apart from starts; a stop is taken as coming before the starts beside it.
        for (Intent stopped; (stopped = app.getNextStoppedService()) != null; ) {
            ServiceController<?> service = services.remove(stopped.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        for (Intent started; (started = app.getNextStartedService()) != null; ) {
            String name = started.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create();
                services.put(name, service);
            }
            service.withIntent(started).startCommand(0, ++startId);
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
            }
        }
    }

    /** Destroys every running service, as when the app's process ends. */
    public static void endServices() {
        for (ServiceController<?> service : services.values()) {
            service.destroy();
        }
        services.clear();
    }

    /** The app's process ends: its services are destroyed, its coroutines and lifecycle observers go with it. */
    public static void endProcess() {
        endServices();
        kotlinx.coroutines.CoroutineScopeKt.cancel(((SafeApp) RuntimeEnvironment.getApplication()).getVault().scope, null);
        ((List<?>) ReflectionHelpers.getField(androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle(), "observers")).clear();
    }

    // Autofill: Android's part for a login form of another app (issue 13).
    private ActivityController<AutofillAuthActivity> sheet;

    /**
     * fill SITE|app:PACKAGE [N]: a fill request, its answer, and entry N chosen; save SITE|app:PACKAGE USER PASSWORD;
     * install PACKAGE SITE; site SITE.
     */
    private String autofill(String kind, String[] args) throws Exception {
        if (kind.equals("install")) {
            install(args[0], args[1]);
            return "";
        }
        if (kind.equals("site")) {
            site(args[0]);
            return "";
        }
        if (kind.equals("save")) {
            IntentSender offer = save(loginForm(args[0], args[1], args[2]));
            if (offer == null) {
                return "pas d'enregistrement proposé";
            }
            sheet = sheet(offer, null);
            return "";
        }
        FillContext form = loginForm(args[0], "", "");
        FillResponse answer = fill(form);
        if (args.length < 2) {
            return describe(answer);
        }
        Object entry = entries(answer).get(Integer.parseInt(args[1]) - 1);
        if (entry instanceof IntentSender) {
            sheet = sheet((IntentSender) entry, form.getStructure());
            return "";
        }
        return "rempli : " + values((Dataset) entry);
    }

    /** A small login form of another app (user and password fields, the password focused) on web page SITE or in app:PACKAGE. */
    public static FillContext loginForm(String site, String user, String password) {
        return form(site, View.AUTOFILL_HINT_USERNAME, user, View.AUTOFILL_HINT_PASSWORD, password);
    }

    /** Hands the service a fill request for the form as Android does; its answer, null for none. */
    public static FillResponse fill(FillContext form) throws Exception {
        FillResponse[] answer = new FillResponse[1];
        CountDownLatch done = new CountDownLatch(1);
        IFillCallback callback = new IFillCallback.Stub() {
            @Override public void onCancellable(ICancellationSignal signal) { }
            @Override public void onSuccess(FillResponse response) {
                answer[0] = response;
                done.countDown();
            }
            @Override public void onFailure(int requestId, CharSequence message) {
                done.countDown();
            }
        };
        FillRequest request = new FillRequest(1, new ArrayList<>(List.of(form)), new ArrayList<>(), null, 0, null, null);
        Robolectric.setupService(SafeAutofillService.class).onFillRequest(request, new CancellationSignal(), new FillCallback(callback, 1));
        while (!done.await(20, TimeUnit.MILLISECONDS)) {
            idle();
        }
        return answer[0];
    }

    /**
     * As Android does for the submitted form: its fill request first, then, only when that answer offers a save (its
     * SaveInfo), a save request; the IntentSender the service answers, null when no save is offered.
     */
    public static IntentSender save(FillContext form) throws Exception {
        FillResponse fill = fill(form);
        if (fill == null || fill.getSaveInfo() == null) {
            return null;
        }
        IntentSender[] answer = new IntentSender[1];
        ISaveCallback callback = new ISaveCallback.Stub() {
            @Override public void onSuccess(IntentSender sender) {
                answer[0] = sender;
            }
            @Override public void onFailure(CharSequence message) { }
        };
        Robolectric.setupService(SafeAutofillService.class).onSaveRequest(new SaveRequest(new ArrayList<>(List.of(form)), null, null),
                ReflectionHelpers.callConstructor(SaveCallback.class, ReflectionHelpers.ClassParameter.from(ISaveCallback.class, callback)));
        return answer[0];
    }

    /** Starts the activity an answer's IntentSender names, as Android does (a fill adds the form's structure). */
    public static ActivityController<AutofillAuthActivity> sheet(IntentSender sender, AssistStructure structure) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        sender.sendIntent(app, 0, new Intent().putExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, structure), null, null);
        return Robolectric.buildActivity(AutofillAuthActivity.class, shadowOf((Application) app).getNextStartedActivity()).setup();
    }

    /** What the user can pick in an answer: its authentication, then its datasets. */
    public static List<Object> entries(FillResponse answer) {
        List<Object> entries = new ArrayList<>();
        if (answer != null && answer.getAuthentication() != null) {
            entries.add(answer.getAuthentication());
        }
        for (Dataset d : answer != null && answer.getDatasets() != null ? answer.getDatasets() : List.<Dataset>of()) {
            entries.add(d.getAuthentication() != null ? d.getAuthentication() : d);
        }
        return entries;
    }

    public static String describe(Object answer) {
        if (answer == null) {
            return "pas de réponse";
        }
        if (answer instanceof Dataset) {
            return values((Dataset) answer);
        }
        StringBuilder out = new StringBuilder();
        List<Object> entries = entries((FillResponse) answer);
        for (int i = 0; i < entries.size(); i++) {
            Object e = entries.get(i);
            out.append(i + 1).append(": ").append(e instanceof Dataset ? values((Dataset) e) : "(authentification)").append('\n');
        }
        return out.toString();
    }

    public static String values(Dataset dataset) {
        List<String> values = new ArrayList<>();
        for (AutofillValue v : dataset.getFieldValues()) {
            values.add(v != null ? v.getTextValue().toString() : "");
        }
        return String.join(" / ", values);
    }

    /** The site each installed app's asset statements name, and that app's package. */
    private static final Map<String, String> installed = new HashMap<>();
    /** The certificates (PEM files) the device trusts as installed CAs. */
    private static final List<String> trusted = new ArrayList<>();

    /** Another app, PACKAGE, signed by its own certificate, whose asset statements name https://SITE. */
    public static void install(String pkg, String site) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = pkg;
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = pkg;
        other.applicationInfo.metaData = new Bundle();
        other.applicationInfo.metaData.putInt("asset_statements", 0x7f100001);
        other.signingInfo = new SigningInfo();
        shadowOf(other.signingInfo).setSignatures(new Signature[] {signer(pkg)});
        shadowOf(context.getPackageManager()).installPackage(other);
        // Its resources hold the statements string the meta-data names.
        Resources own = context.getResources();
        ShadowPackageManager.resources.put(pkg, new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == 0x7f100001 ? "[{\"relation\": [\"delegate_permission/common.get_login_creds\"],"
                        + " \"target\": {\"namespace\": \"web\", \"site\": \"https://" + site + "\"}}]" : super.getString(id);
            }
        });
        installed.put(site, pkg);
    }

    private static Signature signer(String pkg) {
        return new Signature(("certificat de " + pkg).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * The web site SITE on this machine (the name resolves here through src/test/hosts): a second server stand-in on
     * port 443 (root or CAP_NET_BIND_SERVICE), whose https://SITE/.well-known/assetlinks.json delegates login
     * credentials to the app installed for SITE (its package and signer's fingerprint); the device trusts its
     * certificate beside the server's.
     */
    public static void site(String name) throws Exception {
        String pkg = installed.get(name);
        if (pkg == null) {
            throw new IllegalStateException("aucune app installée ne nomme " + name);
        }
        StringJoiner fingerprint = new StringJoiner(":");
        for (byte b : MessageDigest.getInstance("SHA-256").digest(signer(pkg).toByteArray())) {
            fingerprint.add(String.format("%02X", b));
        }
        File dir = Files.createTempDirectory("site").toFile();
        Files.writeString(new File(dir, "assetlinks.json").toPath(), "[{\"relation\": [\"delegate_permission/common.get_login_creds\"],"
                + " \"target\": {\"namespace\": \"android_app\", \"package_name\": \"" + pkg + "\", \"sha256_cert_fingerprints\": [\""
                + fingerprint + "\"]}}]");
        File cert = new File(dir, "cert.pem");
        server.SafeServer.main(new String[] {"serve", "--port", "443", "--data", dir.getPath(), "--cert-out", cert.getPath(),
                "--names", name});
        trust(cert.getPath());
    }

    /** The device trusts the certificate in the PEM file, beside those before it, as an installed CA. */
    public static void trust(String pem) throws Exception {
        trusted.add(pem);
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null);
        for (String file : trusted) {
            try (FileInputStream in = new FileInputStream(file)) {
                store.setCertificateEntry(file, CertificateFactory.getInstance("X.509").generateCertificate(in));
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(ssl);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    /** Once the sheet finishes, Android hands its result to the form and destroys it. */
    private void ended() {
        if (sheet != null && sheet.get().isFinishing()) {
            Intent result = shadowOf(sheet.get()).getResultIntent();
            System.out.println("feuille fermée : " + describe(result != null ? result.getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT) : null));
            sheet.pause().stop().destroy();
            sheet = null;
        }
    }

    /** A small form of another app: one field a hint and its value, the last one focused; on web page SITE or in app:PACKAGE. */
    public static FillContext form(String site, String... hintsAndValues) {
        boolean inApp = site.startsWith("app:");
        // Shown, not started: another app's activity takes no part in this app's foreground.
        Activity other = Robolectric.buildActivity(Activity.class).create().visible().get();
        LinearLayout page = new LinearLayout(other) {
            @Override
            public void onProvideAutofillStructure(ViewStructure structure, int flags) {
                super.onProvideAutofillStructure(structure, flags);
                if (!inApp) {
                    structure.setWebDomain(site);
                }
            }
        };
        page.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        EditText field = null;
        for (int i = 0; i < hintsAndValues.length; i += 2) {
            field = new EditText(other);
            field.setAutofillHints(hintsAndValues[i]);
            if (hintsAndValues[i].equals(View.AUTOFILL_HINT_PASSWORD)) {
                field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            field.setText(hintsAndValues[i + 1]);
            page.addView(field);
        }
        other.setContentView(page);
        field.requestFocus();
        idle();
        AssistStructure structure = new AssistStructure(other, true, 0);
        structure.setActivityComponent(new ComponentName(inApp ? site.substring(4) : "org.mozilla.firefox", "Login"));
        return new FillContext(1, structure, field.getAutofillId());
    }

    /**
     * The device's authenticator: the response JSON to a passkey request (its challenge and rpId), an ES256 assertion
     * by the passkey in FILE (create-account --passkey); null when FILE's passkey is not for the request's rpId.
     */
    public static String passkey(String requestJson, String file) throws Exception {
        org.json.JSONObject request = new org.json.JSONObject(requestJson);
        org.json.JSONObject key = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file)), "UTF-8"));
        String rp = key.getString("rpId");
        if (!rp.equals(request.optString("rpId"))) {
            return null;
        }
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        byte[] client = ("{\"type\":\"webauthn.get\",\"challenge\":\"" + request.getString("challenge")
                + "\",\"origin\":\"https://" + rp + "\"}").getBytes("UTF-8");
        java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256");
        // rpIdHash, flags UP|UV, sign count 0
        byte[] data = java.nio.ByteBuffer.allocate(37).put(sha.digest(rp.getBytes("UTF-8"))).put((byte) 5).putInt(0).array();
        java.security.Signature signer = java.security.Signature.getInstance("SHA256withECDSA");
        signer.initSign(java.security.KeyFactory.getInstance("EC").generatePrivate(
                new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getUrlDecoder().decode(key.getString("key")))));
        signer.update(data);
        signer.update(sha.digest(client));
        return new org.json.JSONObject().put("id", key.getString("id")).put("rawId", key.getString("id")).put("type", "public-key")
                .put("response", new org.json.JSONObject().put("clientDataJSON", b64.encodeToString(client))
                        .put("authenticatorData", b64.encodeToString(data)).put("signature", b64.encodeToString(signer.sign()))
                        .put("userHandle", key.getString("userHandle"))).toString();
    }
}
