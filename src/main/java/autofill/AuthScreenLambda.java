/*
 * One Function1 serving two screens, chosen by constructor: the list constructor sets variant 0
 * and the settings constructor sets variant 1. Variant 0 receives a lazy-list scope and registers
 * one interval covering the whole list, with per-item keys, content types and a composable row
 * built from the scope, activity, fill request, remember-choice state and palette. Any other
 * variant receives a Boolean quick-unlock toggle. Turning it off clears the stored unlock data and
 * preference. Turning it on checks availability, then asks for biometric confirmation with a fresh
 * encryption cipher. The shared Object fields hold different types per variant, so their meaning
 * follows the constructor used.
 */
package autofill;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.valdalia.safe.MainActivity;
import com.valdalia.safe.autofill.AutofillAuthActivity;

import app.safe.support.SecureUnlockManager;

import java.util.List;

import javax.crypto.Cipher;

import store.IndexedLambda;
import settings.SettingsStore;

import app.auth3.CipherCallbackAction;
import app.auth3.NonEmptyInputHandler;
import ui.UiScope;

import app.auth.AuthUtils;

import app.auth2.AuthPrompts;
import app.auth3.Palette;
import vault.ItemKeySelector;
import app.auth2.VaultManager;
import app.auth2.VaultState;

public final class AuthScreenLambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Object source;
    public final Object owner;
    public final Object target;
    public final UiScope uiScope;
    public final Object payload;
    public final Object extra;

    /**
     * Settings-screen constructor. It places vault manager, settings, activity, state and counter
     * in the generic fields read back by the default branch.
     */
    public AuthScreenLambda(SettingsStore settingsStore, MutableIntState counter, MainActivity mainActivity, VaultManager vaultManager, VaultState vaultState, UiScope uiScope) {
        this.variant = 1;
        this.source = vaultManager;
        this.owner = settingsStore;
        this.target = mainActivity;
        this.uiScope = uiScope;
        this.payload = vaultState;
        this.extra = counter;
    }

    /**
     * Autofill-list constructor. Its fields are read back with matching casts in case 0.
     */
    public AuthScreenLambda(List list, UiScope uiScope, AutofillAuthActivity activity, ParsedFillRequest request, MutableState rememberChoice, Palette palette) {
        this.variant = 0;
        this.source = list;
        this.uiScope = uiScope;
        this.owner = activity;
        this.target = request;
        this.payload = rememberChoice;
        this.extra = palette;
    }

    @Override
    public final Object invoke(Object argument) {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object target = this.target;
        Object owner = this.owner;
        Object extra = this.extra;
        Object source = this.source;
        Object payload = this.payload;
        switch (variant) {
            case 0: {
                androidx.compose.foundation.lazy.LazyListIntervalContent lazyListScope = (androidx.compose.foundation.lazy.LazyListIntervalContent) argument;
                ItemKeySelector keySelector = new ItemKeySelector(2);
                List list = (List) source;
                // The size is read once here, and the interval registered below covers exactly
                // this many items.
                int size = list.size();
                IndexedLambda keys = new IndexedLambda(keySelector, 25, list);
                ItemContentType contentType = new ItemContentType(0, list);
                ParsedFillRequest request = (ParsedFillRequest) target;
                Palette palette = (Palette) extra;
                UiScope scope = this.uiScope;
                AutofillAuthActivity activity = (AutofillAuthActivity) owner;
                MutableState rememberChoice = (MutableState) payload;
                DatasetListItemContent row = new DatasetListItemContent(list, scope, activity, request, rememberChoice, palette);
                androidx.compose.runtime.internal.ComposableLambdaImpl content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, row, true);
                b2.m_2 interval = new b2.m_2(keys, contentType, content);
                lazyListScope.a.a(size, interval);
                return unit;
            }
            default: {
                VaultState vaultState = (VaultState) payload;
                boolean enabled = (Boolean) argument;
                VaultManager vaultManager = (VaultManager) source;
                SecureUnlockManager quickUnlock = vaultManager.keyManager;
                MutableIntState counter = (MutableIntState) extra;
                // Turning off needs no prompt. Quick-unlock data is cleared, "quickWanted" is
                // stored as false, and the counter goes up by one (for example 3 becomes 4).
                if (!enabled) {
                    quickUnlock.clearQuickUnlock();
                    ((SettingsStore) owner).put(Boolean.FALSE, "quickWanted");
                    counter.setIntValue(counter.getIntValue() + 1);
                    return unit;
                }
                MainActivity mainActivity = (MainActivity) target;
                // A non-null reason means biometrics cannot be used. It is shown as a message and
                // nothing is changed.
                String error = AuthPrompts.getUnavailableReason(mainActivity);
                UiScope scope = this.uiScope;
                if (error != null) {
                    scope.setMessage(error);
                    return unit;
                }
                try {
                    // Both cipher creation and the prompt call sit in the try, so a failure in
                    // either is shown through userErrorMessage instead of propagating.
                    Cipher cipher = quickUnlock.createEncryptCipher();
                    String accountName = vaultState.email;
                    // A missing email is passed as an empty string. The first handler carries the
                    // scope, vault manager and counter, and the second only the scope.
                    AuthPrompts.showBiometricPrompt(mainActivity, "Activer le déverrouillage rapide", accountName == null ? "" : accountName, cipher, (kotlin.jvm.functions.Function1) new CipherCallbackAction(scope, vaultManager, counter, 1), (kotlin.jvm.functions.Function1) new NonEmptyInputHandler(scope, 3));
                } catch (Exception e) {
                    scope.setMessage(AuthUtils.userErrorMessage(e));
                }
                return unit;
            }
        }
    }
}
