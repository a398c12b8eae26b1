package app.auth3;

import app.auth2.VaultManager;
import api.SecondFactorChallenge;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three callbacks share this class. The constructor used fixes variant, and it also fixes what
 * type setter, setup and target hold.
 */
public final class ActionCallback implements Function1 {
    public final int variant;
    public final P.a0_2 firstState;
    public final Object setter;
    public final Object setup;
    public final Object target;

    public ActionCallback(ScreenScope scope, VaultManager vaultManager, P.a0_2 firstState, P.a0_2 target) {
        this.variant = 0;
        this.setter = scope;
        this.setup = vaultManager;
        this.firstState = firstState;
        this.target = target;
    }

    /**
     * Variant 2: target holds a String, not a state.
     */
    public ActionCallback(ScreenScope scope, VaultManager vaultManager, String target, P.a0_2 firstState) {
        this.variant = 2;
        this.setter = scope;
        this.setup = vaultManager;
        this.target = target;
        this.firstState = firstState;
    }

    /**
     * Variant 1 stores four states. setter and setup are P.a0_2 here, not the strings and manager
     * that the other constructors store.
     */
    public ActionCallback(P.a0_2 firstState, P.a0_2 target, P.a0_2 setter, P.a0_2 setup) {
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
                ((ScreenScope) this.setter).launch(new SubmitAuthCoroutine((VaultManager) this.setup, (Cipher) obj, this.firstState, (P.a0_2) this.target, null, 1));
                return Unit.INSTANCE;
            case 1:
                SecondFactorChallenge folderData = (SecondFactorChallenge) obj;
                Intrinsics.checkNotNullParameter(folderData, "r");
                // The states are updated in this order: methods, then target cleared to null, then
                // webauthn. setup is set to "second" last.
                this.firstState.setValue(folderData.methods);
                ((P.a0_2) this.target).setValue(null);
                ((P.a0_2) this.setter).setValue(folderData.webauthn);
                ((P.a0_2) this.setup).setValue("second");
                return Unit.INSTANCE;
            default:
                Cipher cipher = (Cipher) obj;
                ((ScreenScope) this.setter).launch(new DeviceRequestActions((VaultManager) this.setup, (String) this.target, this.firstState, null, 2));
                return Unit.INSTANCE;
        }
    }
}
