/*
 * Callback that takes one argument and, by the variant its constructor chose, either launches a
 * coroutine through a ScreenScope or copies a SecondFactorChallenge into four Compose states. The
 * fields are untyped so that the three constructors can reuse them. setter holds a ScreenScope or
 * a state, setup holds a VaultManager or a state, and target holds a state or a String. invoke
 * casts each field back to the type its own branch expects.
 */
package app.auth3;

import app.auth2.VaultManager;
import api.SecondFactorChallenge;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCallback implements Function1 {
    /**
     * Set to 0, 1 or 2 by the constructors and read by invoke to choose a branch; any value other
     * than 0 or 1 goes to the default branch.
     */
    public final int variant;
    public final androidx.compose.runtime.MutableState firstState;
    public final Object setter;
    public final Object setup;
    public final Object target;

    /**
     * Variant 0: the argument passed to invoke is cast to Cipher and handed to SubmitAuthCoroutine
     * together with firstState and the target state.
     */
    public ActionCallback(ScreenScope scope, VaultManager vaultManager, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState target) {
        this.variant = 0;
        this.setter = scope;
        this.setup = vaultManager;
        this.firstState = firstState;
        this.target = target;
    }

    /**
     * Variant 2: target is a String that is later forwarded to DeviceRequestActions.
     */
    public ActionCallback(ScreenScope scope, VaultManager vaultManager, String target, androidx.compose.runtime.MutableState firstState) {
        this.variant = 2;
        this.setter = scope;
        this.setup = vaultManager;
        this.target = target;
        this.firstState = firstState;
    }

    /**
     * Variant 1 stores four states. setter and setup are androidx.compose.runtime.MutableState here, not the strings and manager
     * that the other constructors store.
     */
    public ActionCallback(androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState target, androidx.compose.runtime.MutableState setter, androidx.compose.runtime.MutableState setup) {
        this.variant = 1;
        this.firstState = firstState;
        this.target = target;
        this.setter = setter;
        this.setup = setup;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((ScreenScope) this.setter).launch(new SubmitAuthCoroutine((VaultManager) this.setup, (Cipher) obj, this.firstState, (androidx.compose.runtime.MutableState) this.target, null, 1));
                return Unit.INSTANCE;
            case 1:
                // The argument must be a SecondFactorChallenge. The check below rejects null
                // before any state is written, so a null leaves all four states as they were.
                SecondFactorChallenge folderData = (SecondFactorChallenge) obj;
                Intrinsics.checkNotNullParameter(folderData, "r");
                // The states are updated in this order: methods, then target cleared to null, then
                // webauthn. setup is set to "second" last.
                this.firstState.setValue(folderData.methods);
                ((androidx.compose.runtime.MutableState) this.target).setValue(null);
                ((androidx.compose.runtime.MutableState) this.setter).setValue(folderData.webauthn);
                ((androidx.compose.runtime.MutableState) this.setup).setValue("second");
                return Unit.INSTANCE;
            // Variant 2 launches DeviceRequestActions with the manager, the String target and
            // firstState.
            default:
                Cipher cipher = (Cipher) obj;
                ((ScreenScope) this.setter).launch(new DeviceRequestActions((VaultManager) this.setup, (String) this.target, this.firstState, null, 2));
                return Unit.INSTANCE;
        }
    }
}
