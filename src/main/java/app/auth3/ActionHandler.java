/*
 * No-argument action that either launches a TOTP submission through the screen scope or shows a
 * biometric prompt. For the prompt, its success and failure callbacks are ActionCallback and
 * NonEmptyInputHandler built over the same scope. In both prompt branches, ActionCallback carries
 * the VaultManager and the states forward, so after a successful prompt the work continues in
 * ActionCallback.invoke. Failure messages reach scope.reportError only when they are non-empty.
 */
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
 * Three handlers share this class. The constructor fixes variant and what target, second and
 * third hold.
 */
public final class ActionHandler implements Function0 {
    /**
     * Fixed by the constructor. 0 and 1 select their own branches, and every other value, here 2,
     * selects the device-approval branch.
     */
    public final int variant;
    public final VaultManager manager;
    public final ScreenScope scope;
    public final Object target;
    public final Object second;
    public final Object third;
    public final androidx.compose.runtime.MutableState firstState;

    /**
     * Variant 2: second is the MainActivity, third is a DeviceRecord that may be null, and
     * target is a String.
     */
    public ActionHandler(MainActivity mainActivity, DeviceRequest deviceRecord, ScreenScope scope, VaultManager vaultManager, String target, androidx.compose.runtime.MutableState firstState) {
        this.variant = 2;
        this.second = mainActivity;
        this.third = deviceRecord;
        this.scope = scope;
        this.manager = vaultManager;
        this.target = target;
        this.firstState = firstState;
    }

    /**
     * Variant 1: third is the A1.l_2 handed to the prompt, and target is the VaultState.
     */
    public ActionHandler(VaultManager vaultManager, ScreenScope scope, A1.l_2 activity, VaultState vaultState, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState second) {
        this.variant = 1;
        this.manager = vaultManager;
        this.scope = scope;
        this.third = activity;
        this.target = vaultState;
        this.firstState = firstState;
        this.second = second;
    }

    /**
     * Variant 0: four states, passed to SubmitTotpCodeFlow in the order firstState, second,
     * third, target.
     */
    public ActionHandler(ScreenScope scope, VaultManager vaultManager, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState target) {
        this.variant = 0;
        this.scope = scope;
        this.manager = vaultManager;
        this.firstState = firstState;
        this.second = second;
        this.third = third;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.scope.launch(new SubmitTotpCodeFlow(this.manager, this.firstState, (androidx.compose.runtime.MutableState) this.second, (androidx.compose.runtime.MutableState) this.third, (androidx.compose.runtime.MutableState) this.target, null));
                return Unit.INSTANCE;
            case 1: {
                A1.l_2 activity = (A1.l_2) this.third;
                VaultState vaultState = (VaultState) this.target;
                final androidx.compose.runtime.MutableState phrase = this.firstState;
                final androidx.compose.runtime.MutableState adopted = (androidx.compose.runtime.MutableState) this.second;
                VaultManager vaultManager = this.manager;
                // Asks the key manager for a decrypt cipher. A null result stops here with an
                // error message instead of a prompt, so ActionCallback is never created on that
                // path.
                final Cipher decryptCipher = vaultManager.keyManager.getDecryptCipher();
                final ScreenScope scope = this.scope;
                if (decryptCipher == null) {
                    scope.reportError("Déverrouillage rapide invalidé : reconnectez ce téléphone avec la nouvelle phrase.");
                } else {
                    // Any exception thrown while showing the prompt is turned into a user message
                    // by AuthUtils.userErrorMessage and reported, so it does not escape invoke.
                    try {
                        String subtitle = vaultState.email;
                        // A null email shows an empty subtitle. On success, ActionCallback variant
                        // 0 casts its argument to Cipher and launches SubmitAuthCoroutine with
                        // phrase and adopted. Failures go to NonEmptyInputHandler variant 0.
                        AuthPrompts.showBiometricPrompt(activity, "Adopter la nouvelle phrase", subtitle == null ? "" : subtitle, decryptCipher,
                                new ActionCallback(scope, vaultManager, phrase, adopted), new NonEmptyInputHandler(scope, 0));
                    } catch (Exception e) {
                        scope.reportError(AuthUtils.userErrorMessage(e));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                DeviceRequest deviceRecord = (DeviceRequest) this.third;
                // A null device request gives an empty subtitle instead of a NullPointerException.
                String subtitle = deviceRecord != null ? deviceRecord.label : "";
                ScreenScope scope = this.scope;
                ActionCallback onSuccess = new ActionCallback(scope, this.manager, (String) this.target, this.firstState);
                NonEmptyInputHandler onFailure = new NonEmptyInputHandler(scope, 2);
                // Passes null as the cipher, unlike the adopt-phrase branch. On success,
                // ActionCallback variant 2 launches DeviceRequestActions with the target String;
                // failures go to NonEmptyInputHandler variant 2.
                AuthPrompts.showBiometricPrompt((MainActivity) this.second, "Approuver la connexion", subtitle, null, onSuccess, onFailure);
                return Unit.INSTANCE;
            }
        }
    }
}
