package app.auth3;

import com.valdalia.safe.MainActivity;

import app.auth2.AuthPrompts;
import app.auth2.VaultManager;
import app.auth2.VaultState;
import app.auth.AuthUtils;
import api.DeviceRequest;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Three handlers share this class. The constructor fixes variant and what target, whenDone and
 * whenFailed hold.
 */
public final class ActionHandler implements Function0 {
    public final int variant;
    public final VaultManager manager;
    public final ScreenScope scope;
    public final Object target;
    public final Object whenDone;
    public final Object whenFailed;
    public final P.a0_2 whenStart;

    /**
     * Variant 2: whenDone is the MainActivity, whenFailed is a DeviceRecord that may be null, and
     * target is a String.
     */
    public ActionHandler(MainActivity mainActivity, DeviceRequest deviceRecord, ScreenScope scope, VaultManager vaultManager, String target, P.a0_2 whenStart) {
        this.variant = 2;
        this.whenDone = mainActivity;
        this.whenFailed = deviceRecord;
        this.scope = scope;
        this.manager = vaultManager;
        this.target = target;
        this.whenStart = whenStart;
    }

    /**
     * Variant 1: whenFailed is the A1.l_2 handed to the prompt, and target is the VaultState.
     */
    public ActionHandler(VaultManager vaultManager, ScreenScope scope, A1.l_2 activity, VaultState vaultState, P.a0_2 whenStart, P.a0_2 whenDone) {
        this.variant = 1;
        this.manager = vaultManager;
        this.scope = scope;
        this.whenFailed = activity;
        this.target = vaultState;
        this.whenStart = whenStart;
        this.whenDone = whenDone;
    }

    /**
     * Variant 0: four states, passed to SubmitTotpCodeFlow in the order whenStart, whenDone,
     * whenFailed, target.
     */
    public ActionHandler(ScreenScope scope, VaultManager vaultManager, P.a0_2 whenStart, P.a0_2 whenDone, P.a0_2 whenFailed, P.a0_2 target) {
        this.variant = 0;
        this.scope = scope;
        this.manager = vaultManager;
        this.whenStart = whenStart;
        this.whenDone = whenDone;
        this.whenFailed = whenFailed;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.scope.launch(new SubmitTotpCodeFlow(this.manager, this.whenStart, (P.a0_2) this.whenDone, (P.a0_2) this.whenFailed, (P.a0_2) this.target, null));
                return Unit.INSTANCE;
            case 1: {
                A1.l_2 activity = (A1.l_2) this.whenFailed;
                VaultState vaultState = (VaultState) this.target;
                final P.a0_2 whenStart = this.whenStart;
                final P.a0_2 whenDone = (P.a0_2) this.whenDone;
                VaultManager vaultManager = this.manager;
                // With a null cipher no prompt is shown, and the user only gets the error message.
                final Cipher decryptCipher = vaultManager.keyManager.getDecryptCipher();
                final ScreenScope scope = this.scope;
                if (decryptCipher == null) {
                    scope.reportError("Déverrouillage rapide invalidé : reconnectez ce téléphone avec la nouvelle phrase.");
                } else {
                    // Exceptions thrown while opening the prompt become a user message instead of
                    // propagating. Failures the prompt reports later go to NonEmptyInputHandler
                    // variant 0.
                    try {
                        String subtitle = vaultState.email;
                        // A null displayName gives an empty subtitle.
                        AuthPrompts.showBiometricPrompt(activity, "Adopter la nouvelle phrase", subtitle == null ? "" : subtitle, decryptCipher,
                                new ActionCallback(scope, vaultManager, whenStart, whenDone), new NonEmptyInputHandler(scope, 0));
                    } catch (Exception e) {
                        scope.reportError(AuthUtils.userErrorMessage(e));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                DeviceRequest deviceRecord = (DeviceRequest) this.whenFailed;
                // A null device record gives an empty subtitle. Unlike variant 1, no cipher is
                // passed to the prompt.
                String subtitle = deviceRecord != null ? deviceRecord.label : "";
                ScreenScope scope = this.scope;
                ActionCallback onSuccess = new ActionCallback(scope, this.manager, (String) this.target, this.whenStart);
                // Variant 2 of NonEmptyInputHandler behaves like the other variants and drops
                // empty messages.
                NonEmptyInputHandler onFailure = new NonEmptyInputHandler(scope, 2);
                AuthPrompts.showBiometricPrompt((MainActivity) this.whenDone, "Approuver la connexion", subtitle, null, onSuccess, onFailure);
                return Unit.INSTANCE;
            }
        }
    }
}
