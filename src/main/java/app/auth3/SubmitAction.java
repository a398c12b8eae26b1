/*
 * A click callback that wraps a vault operation for one item in a VaultActionRunner and hands it
 * to the host to launch. The variant becomes the runner's first argument: 0 and 1 pass through,
 * and any other value gives 2. For example, variant 5 launches a runner built with 2.
 */
package app.auth3;

import app.auth2.VaultManager;

/**
 * Each call builds a fresh VaultActionRunner from vault, itemId and onClick and passes it to
 * host.launch. Repeated clicks therefore launch repeated runners.
 */
public final class SubmitAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 onClick;
    public final ScreenHost host;
    public final VaultManager vault;
    public final String itemId;

    public SubmitAction(ScreenHost host, VaultManager vaultManager, String itemId, kotlin.jvm.functions.Function0 clickAction, int variant) {
        this.variant = variant;
        this.host = host;
        this.vault = vaultManager;
        this.itemId = itemId;
        this.onClick = clickAction;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ScreenHost mismatchHost = this.host;
                // Only the first constructor argument differs between the three branches; onClick,
                // vault and itemId are passed in the same order in each.
                VaultActionRunner mismatchRunner = new VaultActionRunner(0, (kotlin.jvm.functions.Function0) this.onClick, this.vault, this.itemId);
                mismatchHost.launch(mismatchRunner);
                return kotlin.Unit.INSTANCE;
            case 1:
                ScreenHost refuseHost = this.host;
                VaultActionRunner refuseRunner = new VaultActionRunner(1, (kotlin.jvm.functions.Function0) this.onClick, this.vault, this.itemId);
                refuseHost.launch(refuseRunner);
                return kotlin.Unit.INSTANCE;
            default:
                ScreenHost deleteHost = this.host;
                // The default branch catches every variant other than 0 and 1.
                VaultActionRunner deleteRunner = new VaultActionRunner(2, (kotlin.jvm.functions.Function0) this.onClick, this.vault, this.itemId);
                deleteHost.launch(deleteRunner);
                return kotlin.Unit.INSTANCE;
        }
    }
}
