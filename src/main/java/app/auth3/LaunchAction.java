package app.auth3;

import app.auth2.VaultManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a ServerSetupFlow through repo. The variant only decides the flow's last argument.
 */
public final class LaunchAction implements Function0 {
    public final int variant;
    public final LocalizedStrings repo;
    public final VaultManager store;
    public final androidx.compose.runtime.MutableState onDone;
    public final androidx.compose.runtime.MutableState onError;

    public LaunchAction(LocalizedStrings localizedStrings, VaultManager vaultManager, androidx.compose.runtime.MutableState menuState, androidx.compose.runtime.MutableState menuState2, int i) {
        this.variant = i;
        this.repo = localizedStrings;
        this.store = vaultManager;
        this.onDone = menuState;
        this.onError = menuState2;
    }

    @Override
    public final Object invoke() {
        // Variant 0 passes 1. Every other variant, including negatives, passes 0.
        switch (this.variant) {
            case 0:
                this.repo.launch(new ServerSetupFlow(this.store, this.onDone, this.onError, null, 1));
                return Unit.INSTANCE;
            default:
                this.repo.launch(new ServerSetupFlow(this.store, this.onDone, this.onError, null, 0));
                return Unit.INSTANCE;
        }
    }
}
