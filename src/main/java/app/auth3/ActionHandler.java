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
    public final LocalizedStrings TemplateRegistry;
    public final Object target;
    public final Object whenDone;
    public final Object whenFailed;
    public final androidx.compose.runtime.MutableState whenStart;

    /**
     * Variant 2: whenDone is the MainActivity, whenFailed is a DeviceRecord that may be null, and
     * target is a String.
     */
    public ActionHandler(MainActivity mainActivity, DeviceRequest deviceRecord, LocalizedStrings localizedStrings, VaultManager vaultManager, String str, androidx.compose.runtime.MutableState menuState) {
        this.variant = 2;
        this.whenDone = mainActivity;
        this.whenFailed = deviceRecord;
        this.TemplateRegistry = localizedStrings;
        this.manager = vaultManager;
        this.target = str;
        this.whenStart = menuState;
    }

    /**
     * Variant 1: whenFailed is the A1.l_2 handed to the prompt, and target is the VaultState.
     */
    public ActionHandler(VaultManager vaultManager, LocalizedStrings localizedStrings, A1.l_2 activity, VaultState vaultState, androidx.compose.runtime.MutableState menuState, androidx.compose.runtime.MutableState menuState2) {
        this.variant = 1;
        this.manager = vaultManager;
        this.TemplateRegistry = localizedStrings;
        this.whenFailed = activity;
        this.target = vaultState;
        this.whenStart = menuState;
        this.whenDone = menuState2;
    }

    /**
     * Variant 0: four states, passed to SubmitTotpCodeFlow in the order whenStart, whenDone,
     * whenFailed, target.
     */
    public ActionHandler(LocalizedStrings localizedStrings, VaultManager vaultManager, androidx.compose.runtime.MutableState menuState, androidx.compose.runtime.MutableState menuState2, androidx.compose.runtime.MutableState menuState3, androidx.compose.runtime.MutableState menuState4) {
        this.variant = 0;
        this.TemplateRegistry = localizedStrings;
        this.manager = vaultManager;
        this.whenStart = menuState;
        this.whenDone = menuState2;
        this.whenFailed = menuState3;
        this.target = menuState4;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.TemplateRegistry.launch(new SubmitTotpCodeFlow(this.manager, this.whenStart, (androidx.compose.runtime.MutableState) this.whenDone, (androidx.compose.runtime.MutableState) this.whenFailed, (androidx.compose.runtime.MutableState) this.target, null));
                return Unit.INSTANCE;
            case 1: {
                A1.l_2 activity = (A1.l_2) this.whenFailed;
                VaultState vaultState = (VaultState) this.target;
                final androidx.compose.runtime.MutableState menuState = this.whenStart;
                final androidx.compose.runtime.MutableState menuState2 = (androidx.compose.runtime.MutableState) this.whenDone;
                VaultManager vaultManager = this.manager;
                // With a null cipher no prompt is shown, and the user only gets the error message.
                final Cipher cipherH = vaultManager.keyManager.getDecryptCipher();
                final LocalizedStrings localizedStrings = this.TemplateRegistry;
                if (cipherH == null) {
                    localizedStrings.reportError("Déverrouillage rapide invalidé : reconnectez ce téléphone avec la nouvelle phrase.");
                } else {
                    // Exceptions thrown while opening the prompt become a user message instead of
                    // propagating. Failures the prompt reports later go to NonEmptyInputHandler
                    // variant 0.
                    try {
                        String subtitle = vaultState.email;
                        // A null displayName gives an empty subtitle.
                        AuthPrompts.showBiometricPrompt(activity, "Adopter la nouvelle phrase", subtitle == null ? "" : subtitle, cipherH,
                                new ActionCallback(localizedStrings, vaultManager, menuState, menuState2), new NonEmptyInputHandler(localizedStrings, 0));
                    } catch (Exception e) {
                        localizedStrings.reportError(AuthUtils.userErrorMessage(e));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                DeviceRequest deviceRecord = (DeviceRequest) this.whenFailed;
                // A null device record gives an empty subtitle. Unlike variant 1, no cipher is
                // passed to the prompt.
                String str = deviceRecord != null ? deviceRecord.label : "";
                LocalizedStrings localizedStrings = this.TemplateRegistry;
                ActionCallback onSuccess = new ActionCallback(localizedStrings, this.manager, (String) this.target, this.whenStart);
                // Variant 2 of NonEmptyInputHandler behaves like the other variants and drops
                // empty messages.
                NonEmptyInputHandler onFailure = new NonEmptyInputHandler(localizedStrings, 2);
                AuthPrompts.showBiometricPrompt((MainActivity) this.whenDone, "Approuver la connexion", str, null, onSuccess, onFailure);
                return Unit.INSTANCE;
            }
        }
    }
}
