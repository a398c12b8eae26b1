package app.auth3;

import app.auth2.VaultManager;
import api.FolderData;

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
    public final androidx.compose.runtime.MutableState firstState;
    public final Object setter;
    public final Object setup;
    public final Object target;

    public ActionCallback(LocalizedStrings localizedStrings, VaultManager vaultManager, androidx.compose.runtime.MutableState menuState, androidx.compose.runtime.MutableState menuState2) {
        this.variant = 0;
        this.setter = localizedStrings;
        this.setup = vaultManager;
        this.firstState = menuState;
        this.target = menuState2;
    }

    /**
     * Variant 2: target holds a String, not a state.
     */
    public ActionCallback(LocalizedStrings localizedStrings, VaultManager vaultManager, String str, androidx.compose.runtime.MutableState menuState) {
        this.variant = 2;
        this.setter = localizedStrings;
        this.setup = vaultManager;
        this.target = str;
        this.firstState = menuState;
    }

    /**
     * Variant 1 stores four states. setter and setup are androidx.compose.runtime.MutableState here, not the strings and manager
     * that the other constructors store.
     */
    public ActionCallback(androidx.compose.runtime.MutableState menuState, androidx.compose.runtime.MutableState menuState2, androidx.compose.runtime.MutableState menuState3, androidx.compose.runtime.MutableState menuState4) {
        this.variant = 1;
        this.firstState = menuState;
        this.target = menuState2;
        this.setter = menuState3;
        this.setup = menuState4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((LocalizedStrings) this.setter).launch(new SubmitAuthCoroutine((VaultManager) this.setup, (Cipher) obj, this.firstState, (androidx.compose.runtime.MutableState) this.target, null, 1));
                return Unit.INSTANCE;
            case 1:
                FolderData r = (FolderData) obj;
                Intrinsics.checkNotNullParameter(r, "r");
                // The states are updated in this order: folders, then target cleared to null, then
                // names. setup is set to "second" last.
                this.firstState.setValue(r.folders);
                ((androidx.compose.runtime.MutableState) this.target).setValue(null);
                ((androidx.compose.runtime.MutableState) this.setter).setValue(r.names);
                ((androidx.compose.runtime.MutableState) this.setup).setValue("second");
                return Unit.INSTANCE;
            default:
                Cipher cipher = (Cipher) obj;
                ((LocalizedStrings) this.setter).launch(new DeviceRequestActions((VaultManager) this.setup, (String) this.target, this.firstState, null, 2));
                return Unit.INSTANCE;
        }
    }
}
