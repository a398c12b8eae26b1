/*
 * No-argument action that, on each call, passes a new ServerSetupFlow built from the vault manager
 * and the server and step states to the screen scope.
 */
package app.auth3;

import app.auth2.VaultManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a ServerSetupFlow through scope. The variant only decides the flow's last argument.
 */
public final class LaunchAction implements Function0 {
    /**
     * Variant 0 passes 1 as the flow's last argument; every other value passes 0.
     */
    public final int variant;
    public final ScreenScope scope;
    public final VaultManager vault;
    public final androidx.compose.runtime.MutableState server;
    public final androidx.compose.runtime.MutableState step;

    public LaunchAction(ScreenScope scope, VaultManager vaultManager, androidx.compose.runtime.MutableState server, androidx.compose.runtime.MutableState step, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.vault = vaultManager;
        this.server = server;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.scope.launch(new ServerSetupFlow(this.vault, this.server, this.step, null, 1));
                return Unit.INSTANCE;
            default:
                this.scope.launch(new ServerSetupFlow(this.vault, this.server, this.step, null, 0));
                return Unit.INSTANCE;
        }
    }
}
