package app.auth3;

import app.auth2.VaultManager;

/**
 * Click action that launches a {@link CancelApprovalFlow}; kind 0 starts it in mode 1,
 * any other kind in mode 2.
 */
public final class LogoutAction implements kotlin.jvm.functions.Function0 {
    /** 0 = mode 1, otherwise mode 2. */
    public final int kind;
    public final ScreenHost host;
    public final VaultManager vault;

    public LogoutAction(ScreenHost host, VaultManager vault, int kind) {
        this.kind = kind;
        this.host = host;
        this.vault = vault;
    }

    @Override
    public final Object invoke() {
        CancelApprovalFlow logout;
        // Only kind 0 selects mode 1. Every other value, negative ones included, falls to mode 2,
        // so a new mode needs its own case.
        switch (kind) {
            case 0:
                logout = new CancelApprovalFlow(vault, null, 1);
                break;
            default:
                logout = new CancelApprovalFlow(vault, null, 2);
                break;
        }
        host.launch(logout);
        return kotlin.Unit.INSTANCE;
    }
}
