package app.auth3;

import app.auth2.VaultManager;

/**
 * Click action that launches a {@link CancelApprovalFlow}; kind 0 starts it in mode 1,
 * any other kind in mode 2.
 */
public final class OpenPageAction implements kotlin.jvm.functions.Function0 {
    /** 0 = mode 1, otherwise mode 2. */
    public final int kind;
    public final DeviceRemovalState host;
    public final VaultManager target;

    public OpenPageAction(DeviceRemovalState host, VaultManager target, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        CancelApprovalFlow page;
        // Only kind 0 selects mode 1. Every other value, negative ones included, falls to mode 2,
        // so a new mode needs its own case.
        switch (kind) {
            case 0:
                page = new CancelApprovalFlow(target, null, 1);
                break;
            default:
                page = new CancelApprovalFlow(target, null, 2);
                break;
        }
        host.launch(page);
        return kotlin.Unit.INSTANCE;
    }
}
