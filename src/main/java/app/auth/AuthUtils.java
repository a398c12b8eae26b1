/*
 * Keeps the last error report in a fixed file under the no-backup directory, turns errors into
 * messages for the user, and draws the server, phrase, second-factor, approval-wait and lock
 * screens with Compose. Each screen gets its action host from host(), which is a remembered
 * UiScope holding the busy flag and the last failure message. progressOverlay and showErrorMessage
 * read that host at the bottom of each screen. The inputs live in snapshot states remembered once
 * per call site. The action classes receive these states so they can read the inputs and move the
 * step. showMainScreen shows showPendingApproval for any step it does not name.
 */
package app.auth;

import A1.UnlockAction;
import A1.l_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Effects;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.UiKit;
import api.SecondFactorChallenge;
import app.auth2.AuthPrompts;
import app.auth2.VaultManager;
import app.auth2.VaultState;
import app.auth3.ActionHandler;
import app.auth3.ApprovalPoller;
import app.auth3.VerifyPhraseAction;
import app.auth3.CipherCallbackAction;
import app.auth3.ScreenHost;
import app.auth3.LaunchAction;
import app.auth3.LoadSessionAction;
import app.auth3.ScreenScope;
import app.auth3.LockStateCheck;
import app.auth3.LoginSuspendAction;
import app.auth3.NonEmptyInputHandler;
import app.auth3.StartFlowAction;
import app.auth3.Typography;
import auth.AuthState;
import com.valdalia.safe.MainActivity;
import java.util.Map;
import javax.crypto.Cipher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.safe.support2.SafeUtils;
import ui.UiScope;
import android.content.Context;
import android.os.Build;
import api.UpdateVerifier;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Error reports: the last one is kept in noBackupFilesDir, to be shown after a crash and copied
 * by the user from the settings.
 */
public final class AuthUtils {
    private AuthUtils() {
    }

    /**
     * The file name is fixed, so each new report replaces the previous one. The no-backup
     * directory keeps the report out of device backups.
     */
    private static File lastErrorFile(Context context) {
        return new File(context.getNoBackupFilesDir(), "last-error.txt");
    }

    public static void writeLastError(Context context, String report) {
        try {
            // Files.write truncates any existing file. An IOException is swallowed, so the caller
            // carries on with the previous file or with none.
            Files.write(lastErrorFile(context).toPath(), report.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
        }
    }

    /** The last stored report, or null when there is none. */
    public static String readLastError(Context context) {
        try {
            // A missing file gives null without any read, and a read failure also gives null, so
            // callers cannot tell the two cases apart.
            File file = lastErrorFile(context);
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Lines that describe the phone and the app, with no personal data. */
    public static List getDeviceInfo() {
        List lines = new ArrayList();
        // Only the manufacturer, model, Android release and SDK level go in. The labels are in
        // French like the rest of the screens.
        lines.add("Appareil : " + Build.MANUFACTURER + " " + Build.MODEL);
        lines.add("Android : " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        return lines;
    }

    /** Stores the report of an error that the app handled, labelled with where it happened. */
    public static void saveCrashReport(Context context, String where, Throwable error) {
        try {
            // Building the report and writing it are both guarded, so a RuntimeException from
            // either is dropped. The thread named is the one calling saveCrashReport, which is not
            // necessarily the one that threw.
            writeLastError(context, UpdateVerifier.buildErrorReport(error, where, Thread.currentThread().getName(),
                    getDeviceInfo()));
        } catch (RuntimeException e) {
        }
    }

    /** The message shown to the user for an error. */
    public static String userErrorMessage(Throwable error) {
        // Any IOException, subclasses included, maps to the unreachable-server text whatever its
        // own message says.
        if (error instanceof IOException) {
            return "Serveur injoignable. Vérifiez la connexion.";
        }
        String message = error.getMessage();
        // A null, empty or whitespace-only message falls back to the generic text. Otherwise the
        // exception's own message is shown as it is.
        return message == null || message.isBlank() ? "Erreur inattendue." : message;
    }

    /** A font size or spacing in sp, packed as a TextUnit. */
    public static long sp(double sp) {
        // The high word is 1 and the low 32 bits are the raw IEEE bits of the value narrowed to
        // float. For example, sp(16) keeps the bits of 16.0f in the low half, and any precision
        // beyond float is lost.
        return 0x1_0000_0000L | (Float.floatToRawIntBits((float) sp) & 0xffffffffL);
    }

    /**
     * This is passed as the color argument of UiKit.text for notices and failure messages, where
     * the other text calls pass 0L.
     */
    private static final long ERROR_COLOR = 0xFFB3261EL << 32;

    public static long packInt(int n) {
        // The int is widened to double and then narrowed to float inside sp, so packInt(16) gives
        // the same value as sp(16.0), and very large ints lose precision.
        return sp(n);
    }

    public static long packDouble(double n) {
        return sp(n);
    }

    public static void setBooleanState(androidx.compose.runtime.MutableState state, boolean value) {
        // Writing the snapshot state makes the composables that read it recompose.
        state.setValue(value);
    }

    private static SnapshotMutableStateImpl remember(ComposerImpl composer, Object initial) {
        // With no keys, the state is built once at this call position, and later recompositions
        // ignore initial. So a new challenge or server argument does not reset a field that
        // already exists.
        return (SnapshotMutableStateImpl) Effects.remember(composer, new Object[0],
                () -> new SnapshotMutableStateImpl(initial));
    }

    private static UiScope host(ComposerImpl composer) {
        // The coroutine scope follows the composition and is cancelled when that composition
        // leaves.
        CoroutineScope scope = Effects.rememberCoroutineScope(composer);
        // The UiScope is created once around that scope, so its busy flag and message survive
        // recomposition.
        return (UiScope) Effects.remember(composer, new Object[0], () -> new UiScope(scope));
    }

    /** The host of a screen's actions: busy while one runs, with the message of the last failure. */
    public static AuthState rememberAuthState(ComposerImpl composer) {
        // This returns the same remembered UiScope that host() gives, seen through its AuthState
        // type.
        return host(composer);
    }

    /** A progress line over the screen while an action of the host runs. */
    public static void progressOverlay(AuthState state, ComposerImpl composer, int changed) {
        // The overlay is emitted only while busy, so it disappears on the first recomposition
        // after the action ends.
        if (state.isBusy()) {
            UiKit.row(null, null, null, (Runnable) () -> {
                UiKit.progress(null);
                UiKit.text("Patientez…", null, null, 0L);
            });
        }
    }

    /** A progress indicator, padding dp from the content around it (16 by default). */
    public static void showLoadingIndicator(int padding, ComposerImpl composer, int changed, int defaults) {
        // Bit 0 of defaults marks padding as not given, and then 16 is used. For example, defaults
        // 1 with padding 8 gives 16, while defaults 0 with padding 8 gives 8.
        UiKit.box(PaddingKt.padding(FillElement.WIDTH, (defaults & 1) != 0 ? 16f : padding), null,
                (Runnable) () -> UiKit.progress(null));
    }

    /** The message of the host's last failure, with a button that dismisses it. */
    public static void showErrorMessage(ScreenHost host, ComposerImpl composer, int changed) {
        // host must be a UiScope, as every result of host() is; any other ScreenHost fails this
        // cast.
        UiScope scope = (UiScope) host;
        String message = scope.message.getValue();
        if (message != null) {
            UiKit.row(null, null, null, (Runnable) () -> {
                UiKit.text(message, null, null, ERROR_COLOR);
                UiKit.iconButton(() -> {
                    // Clearing the message removes the whole row on the next recomposition.
                    scope.setMessage(null);
                    return Unit.INSTANCE;
                }, null, true, new ImageVector("Close"), "Fermer le message");
            });
        }
    }

    private static void title(String text) {
        UiKit.text(text, null, Typography.heading, 0L);
    }

    private static void field(SnapshotMutableStateImpl state, String label, boolean password, boolean enabled) {
        // The field shows the state's current string and writes each edit back, so the remembered
        // state is the only source of its text.
        UiKit.textField((String) state.getValue(), value -> {
            state.setValue(value);
            return Unit.INSTANCE;
        }, FillElement.WIDTH, label, null, password, enabled);
    }

    private static void button(String label, Function0 onClick, boolean enabled, String kind) {
        UiKit.button(onClick, FillElement.WIDTH, enabled, kind, (Runnable) () -> UiKit.text(label, null, null, 0L));
    }

    /**
     * The first screen: the server, then e-mail and phrase (or joining by approval from another
     * device), then the second factor the server asks for. challenge is the second factor asked
     * by a login started elsewhere (the lock screen).
     */
    public static void showMainScreen(MainActivity activity, VaultState state, SecondFactorChallenge challenge,
            ComposerImpl composer, int changed, int defaults) {
        VaultManager vm = MainActivity.getVault();
        UiScope host = host(composer);
        // The server is taken first from the vault state, then from the saved "server" setting,
        // and otherwise the field starts empty.
        String savedServer = state.server != null ? state.server
                : SafeUtils.stringValue(vm.settings.getValues(), "server");
        SnapshotMutableStateImpl server = remember(composer, savedServer == null ? "" : savedServer);
        // A given challenge opens the second factor, an existing session goes straight to the
        // phrase, and otherwise the server step shows. This choice is made only on the first
        // composition.
        SnapshotMutableStateImpl step = remember(composer,
                challenge != null ? "second" : vm.session != null ? "phrase" : "start");
        SnapshotMutableStateImpl email = remember(composer, state.lastEmail == null ? "" : state.lastEmail);
        SnapshotMutableStateImpl phrase = remember(composer, "");
        // The challenge fields seed the second-factor step. They are replaced when the approval
        // flow hands back a new challenge.
        SnapshotMutableStateImpl methods = remember(composer, challenge != null ? challenge.methods : null);
        SnapshotMutableStateImpl setup = remember(composer, challenge != null ? challenge.setup : null);
        SnapshotMutableStateImpl webauthn = remember(composer, challenge != null ? challenge.webauthn : null);
        SnapshotMutableStateImpl rememberDevice = remember(composer, Boolean.TRUE);
        SnapshotMutableStateImpl code = remember(composer, "");
        // A second factor after an approval from another device comes without the phrase.
        SnapshotMutableStateImpl phraseEntered = remember(composer, Boolean.TRUE);
        SnapshotMutableStateImpl approvalBusy = remember(composer, Boolean.FALSE);
        // The approval status starts as pending with no code. showPendingApproval reads first as
        // the status and second as the code to compare.
        SnapshotMutableStateImpl approval = remember(composer, new tuples.KeyValuePair("pending", null));
        CoroutineScope scope = Effects.rememberCoroutineScope(composer);
        // busy and current are read here, and the column lambda captures these values for this
        // composition.
        boolean busy = host.isBusy();
        String current = (String) step.getValue();
        UiKit.column(PaddingKt.padding(FillElement.WIDTH, 24f), null, null, (Runnable) () -> {
            title("Valdalia Safe");
            if (state.notice != null) {
                UiKit.text(state.notice, null, null, ERROR_COLOR);
            }
            // Keying the group on the step's hash makes a change of step replace the composed
            // fields instead of reusing the slots of another step.
            composer.startReplaceGroup(current.hashCode());
            switch (current) {
                case "start":
                    UiKit.text("Adresse du serveur de synchronisation (https://).", null, null, 0L);
                    field(server, "Serveur", false, !busy);
                    // Continuing needs a non-blank server. LaunchAction receives both the server
                    // and step states.
                    button("Continuer", new LaunchAction(host, vm, server, step, 1),
                            !busy && !((String) server.getValue()).isBlank(), null);
                    break;
                case "phrase":
                    // The base URL of an existing session takes precedence over the typed server.
                    UiKit.text("Serveur : " + (vm.session != null ? vm.session.apiClient.baseUrl : server.getValue()),
                            null, null, 0L);
                    field(email, "E-mail", false, !busy);
                    field(phrase, "Phrase de passe", true, !busy);
                    // The e-mail must be non-blank, while the phrase only has to be non-empty, so
                    // a phrase made of spaces is accepted.
                    button("Se connecter", new VerifyPhraseAction(host, vm, email, phrase, methods, setup, webauthn,
                            rememberDevice, step), !busy && !((String) email.getValue()).isBlank()
                            && !((String) phrase.getValue()).isEmpty(), null);
                    // Joining by approval also needs a non-blank e-mail. LoadSessionAction
                    // receives the approval states and the step, so it can move to the wait view.
                    button("Rejoindre par l’approbation d’un autre appareil", new LoadSessionAction(host, vm, server,
                            email, approvalBusy, approval, step), !busy && !((String) email.getValue()).isBlank(),
                            "second");
                    button("Changer de serveur", () -> {
                        // Going back to the server step keeps the e-mail and phrase already typed.
                        step.setValue("start");
                        return Unit.INSTANCE;
                    }, !busy, "text");
                    break;
                case "second":
                    List list = (List) methods.getValue();
                    Map setupValue = (Map) setup.getValue();
                    title("Second facteur");
                    // The code entry shows when a setup is offered, when the server listed no
                    // methods, or when the list holds "totp". A list with only "webauthn" hides
                    // it.
                    if (setupValue != null || list == null || list.contains("totp")) {
                        if (setupValue != null) {
                            UiKit.text("Ajoutez ce compte à votre application d’authentification :", null, null, 0L);
                            // Only entries whose value is a String are listed, as "key : value";
                            // values of other types are skipped.
                            for (Object entry : setupValue.entrySet()) {
                                Map.Entry e = (Map.Entry) entry;
                                if (e.getValue() instanceof String) {
                                    UiKit.text(e.getKey() + " : " + e.getValue(), null, Typography.label, 0L);
                                }
                            }
                        }
                        field(code, "Code à 6 chiffres", false, !busy);
                        UiKit.row(null, null, null, (Runnable) () -> {
                            UiKit.checkbox((Boolean) rememberDevice.getValue(), value -> {
                                rememberDevice.setValue(value);
                                return Unit.INSTANCE;
                            }, null, !busy);
                            UiKit.text("Se souvenir de ce téléphone", null, null, 0L);
                        });
                        // Validation needs a non-blank code. phraseEntered tells ActionHandler
                        // whether this login went through the phrase.
                        button("Valider", new ActionHandler(host, vm, setup, code, rememberDevice, phraseEntered),
                                !busy && !((String) code.getValue()).isBlank(), null);
                    }
                    // The passkey button needs "webauthn" in the method list and webauthn data
                    // from the challenge; one without the other hides it.
                    if (list != null && list.contains("webauthn") && webauthn.getValue() != null) {
                        // A CoroutineScope whose context is that of the remembered composition
                        // scope, handed to LoadSessionAction for the passkey flow.
                        kotlinx.coroutines.CoroutineScope passkeyScope = scope::getCoroutineContext;
                        button("Utiliser une passkey", new LoadSessionAction(passkeyScope, webauthn, activity, host, vm,
                                rememberDevice, phraseEntered), !busy, "second");
                    }
                    button("Annuler", () -> {
                        // Cancelling clears the typed code and returns to the phrase step, while
                        // methods, setup and webauthn keep their values.
                        code.setValue("");
                        step.setValue("phrase");
                        return Unit.INSTANCE;
                    }, !busy, "text");
                    break;
                default:
                    // Any step value not named above shows the approval wait, with these callbacks
                    // writing back into this screen's states.
                    showPendingApproval((tuples.KeyValuePair) approval.getValue(), new kotlin.jvm.functions.Function1() {
                        @Override
                        public Object invoke(Object value) {
                            // A kotlin.Pair status is converted to a KeyValuePair so that the cast
                            // on the next read holds. Any other value is stored as given.
                            approval.setValue(value instanceof kotlin.Pair ? new tuples.KeyValuePair(
                                    ((kotlin.Pair) value).getFirst(), ((kotlin.Pair) value).getSecond()) : value);
                            return Unit.INSTANCE;
                        }
                    }, new kotlin.jvm.functions.Function1() {
                        @Override
                        public Object invoke(Object result) {
                            // Only a SecondFactorChallenge moves on: it loads the new methods,
                            // setup and webauthn data, marks the phrase as not entered and opens
                            // the second step. Other results leave the screen unchanged.
                            if (result instanceof SecondFactorChallenge) {
                                SecondFactorChallenge asked = (SecondFactorChallenge) result;
                                methods.setValue(asked.methods);
                                setup.setValue(asked.setup);
                                webauthn.setValue(asked.webauthn);
                                phraseEntered.setValue(Boolean.FALSE);
                                step.setValue("second");
                            }
                            return Unit.INSTANCE;
                        }
                    }, new StartFlowAction(host, vm, step, 0), composer, 0);
                    break;
            }
            // This closes the group opened for the step, and the two calls must stay paired around
            // the switch.
            composer.endReplaceGroup();
            showErrorMessage(host, composer, 0);
            progressOverlay(host, composer, 0);
        });
    }

    /**
     * Waiting for another device of the account to approve this one: polls the request, shows
     * where it stands, finishes once approved; onStatus keeps the status, onChallenge gets the
     * second factor the server may still ask, onCancel cancels the request.
     */
    public static void showPendingApproval(tuples.KeyValuePair status, kotlin.jvm.functions.Function1 onStatus, kotlin.jvm.functions.Function1 onChallenge,
            kotlin.jvm.functions.Function0 onCancel, ComposerImpl composer, int changed) {
        VaultManager vm = MainActivity.getVault();
        UiScope host = host(composer);
        // The poller is built once, with the onStatus, host and vm of the first composition; later
        // arguments do not replace it.
        ApprovalPoller poller = (ApprovalPoller) Effects.remember(composer, new Object[0],
                () -> new ApprovalPoller((kotlin.jvm.functions.Function1) onStatus, host, vm));
        // Keyed on the poller, so polling starts when this view enters composition, is not
        // restarted by recomposition, and is cancelled when the view leaves.
        Effects.launchedEffect(composer, (s, c) -> poller.run((Continuation) c), poller);
        // String.valueOf turns a null status into "null", which like "pending" falls to the
        // waiting text.
        String state = String.valueOf(status.first);
        String text;
        switch (state) {
            case "approved":
                text = "Connexion approuvée sur l’autre appareil. Terminez-la ici.";
                break;
            case "refused":
                text = "L’autre appareil a refusé la connexion.";
                break;
            case "expired":
                text = "La demande a expiré. Recommencez.";
                break;
            case "failed":
                text = "La vérification de la demande a échoué. Recommencez.";
                break;
            default:
                text = "Demande envoyée. Approuvez cette connexion sur un appareil déjà connecté au compte ("
                        + "Appareils du compte).";
                break;
        }
        title("Approbation en attente");
        UiKit.text(text, null, null, 0L);
        // The code shows only when the server gave one and the status is not refused, expired or
        // failed. For example, ("pending", 123) shows it, while ("expired", 123) does not.
        if (status.second != null && !"refused".equals(state) && !"expired".equals(state) && !"failed".equals(state)) {
            UiKit.text("Code : " + status.second, null, null, 0L);
            UiKit.text("Vérifiez que l’autre appareil affiche le même code.", null, null, 0L);
        }
        if ("approved".equals(state)) {
            button("Terminer la connexion", () -> {
                // Finishing runs LoginSuspendAction on this host, so its busy state and failures
                // show here, and any second factor asked goes to onChallenge.
                host.launch(new LoginSuspendAction(vm, onChallenge, null, 0));
                return Unit.INSTANCE;
            }, !host.isBusy(), null);
        }
        // Cancel stays enabled even while an action runs.
        button("Annuler", onCancel, true, "text");
        showErrorMessage(host, composer, 0);
        progressOverlay(host, composer, 0);
    }

    /**
     * The lock screen: the phrase, or quick unlock by biometrics (tried once by itself when the
     * screen shows).
     */
    public static void showLockedScreen(l_2 activity, VaultState state, ComposerImpl composer, int changed) {
        VaultManager vm = MainActivity.getVault();
        UiScope host = host(composer);
        SnapshotMutableStateImpl phrase = remember(composer, "");
        SnapshotMutableStateImpl tried = remember(composer, Boolean.FALSE);
        SnapshotMutableStateImpl adopted = remember(composer, Boolean.FALSE);
        // Keyed by activity, so a new activity instance gets a new UnlockAction.
        UnlockAction unlock = (UnlockAction) Effects.remember(composer, new Object[] {activity},
                () -> new UnlockAction(activity));
        // The check restarts whenever state.phase changes. It shares the tried flag that
        // tryBiometricUnlock sets.
        Effects.launchedEffect(composer, new LockStateCheck(state, tried, vm, host, unlock, null), state.phase);
        boolean busy = host.isBusy();
        // This is read at composition, so quick-unlock data removed later hides the button only on
        // a later recomposition.
        boolean quick = vm.keyManager.hasQuickUnlockData();
        UiKit.column(PaddingKt.padding(FillElement.WIDTH, 24f), null, null, (Runnable) () -> {
            title("Coffre verrouillé");
            if (state.email != null) {
                UiKit.text(state.email, null, null, 0L);
            }
            if (state.notice != null) {
                UiKit.text(state.notice, null, null, ERROR_COLOR);
            }
            field(phrase, "Phrase de passe", true, !busy);
            // Unlocking needs a non-empty phrase, and StartFlowAction reads it from the phrase
            // state.
            button("Déverrouiller", new StartFlowAction(host, vm, phrase, 1),
                    !busy && !((String) phrase.getValue()).isEmpty(), null);
            if (quick) {
                button("Déverrouillage biométrique", () -> {
                    tryBiometricUnlock(unlock, tried, vm, state, host);
                    return Unit.INSTANCE;
                }, !busy, "second");
                // The phrase was changed on another device: the new one replaces the old key
                // once the biometric prompt gives it back.
                if (host.message.getValue() != null && !((String) phrase.getValue()).isEmpty()) {
                    // The adopt button appears only with quick-unlock data, a failure message on
                    // the host and a typed phrase. ActionHandler receives the adopted state and
                    // the activity.
                    button("Adopter la nouvelle phrase", new ActionHandler(vm, host, activity, state, phrase, adopted),
                            !busy, "text");
                }
            }
            showErrorMessage(host, composer, 0);
            progressOverlay(host, composer, 0);
        });
    }

    /** Asks the biometric prompt for the quick-unlock key and unlocks with it. */
    public static void tryBiometricUnlock(UnlockAction unlock, MutableState tried, VaultManager vm, VaultState state,
            ScreenHost host) {
        // The flag is set before any check, so a missing key, a null cipher or a failure still
        // counts as the attempt made.
        tried.setValue(Boolean.TRUE);
        if (!vm.keyManager.hasQuickUnlockData()) {
            return;
        }
        try {
            Cipher cipher = vm.keyManager.getDecryptCipher();
            // A null cipher ends the attempt with a message asking for the phrase, and no prompt
            // is shown.
            if (cipher == null) {
                host.showError("Déverrouillage rapide invalidé : saisissez la phrase.");
                return;
            }
            // A null e-mail gives an empty subtitle. The result callback receives the host, vm and
            // tried flag, and the other callback receives the host.
            AuthPrompts.showBiometricPrompt(unlock.activity, "Déverrouiller le coffre",
                    state.email == null ? "" : state.email, cipher, (kotlin.jvm.functions.Function1) new CipherCallbackAction(host, vm, (androidx.compose.runtime.MutableState) tried, 0),
                    (kotlin.jvm.functions.Function1) new NonEmptyInputHandler((ScreenScope) host, 0));
        } catch (Exception e) {
            // Any exception from getting the cipher or from opening the prompt becomes a message
            // on the host through userErrorMessage.
            host.showError(userErrorMessage(e));
        }
    }

    /** OTP parameters of an item's "totp" value (Totp.kt); throws when it is unreadable. */
    public static api.OtpParams parseOtpUri(String text) {
        // This delegates to the Kotlin parser, and its exceptions reach the caller unchanged.
        return TotpKt.parseOtpUri(text);
    }

    /** The RFC 6238 code of params at timeMs, with the seconds left in its period (Totp.kt). */
    public static api.OtpCode generateTotp(api.OtpParams params, long timeMs) {
        // timeMs is in milliseconds, and the code and the seconds left both come from TotpKt.
        return TotpKt.generateTotpCode(params, timeMs);
    }

    /** LazyColumn as the item screens call it: the list content on modifier; the other list options keep their defaults. */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, Object state, Object padding, boolean reverse,
            Object vertical, Object horizontal, Object fling, boolean userScroll, kotlin.jvm.functions.Function1 content,
            Object composer, int changed) {
        // Only modifier and content are forwarded. The state, padding, reverse, arrangements,
        // fling and userScroll arguments are ignored, along with composer and changed.
        androidx.compose.ui.platform.UiKit.lazyColumn(modifier, content);
    }
}
