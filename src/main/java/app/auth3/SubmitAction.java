package app.auth3;

import app.auth2.VaultManager;

/**
 * Each call builds a fresh VaultActionRunner from viewModel, route and onClick and passes it to
 * navController.launch. Repeated clicks therefore launch repeated runners.
 */
public final class SubmitAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 onClick;
    public final DeviceRemovalState navController;
    public final VaultManager viewModel;
    public final String route;

    public SubmitAction(DeviceRemovalState deviceRemovalState, VaultManager vaultManager, String route, kotlin.jvm.functions.Function0 clickAction, int variant) {
        this.variant = variant;
        this.navController = deviceRemovalState;
        this.viewModel = vaultManager;
        this.route = route;
        this.onClick = clickAction;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 are forwarded as they are, and any other value is forwarded as 2. The
        // fourth runner argument is always null.
        switch (this.variant) {
            case 0:
                DeviceRemovalState deviceRemovalState = this.navController;
                VaultActionRunner vaultActionRunner = new VaultActionRunner(0, (kotlin.jvm.functions.Function0) this.onClick, this.viewModel, this.route);
                deviceRemovalState.launch(vaultActionRunner);
                return kotlin.Unit.INSTANCE;
            case 1:
                DeviceRemovalState deviceRemovalState2 = this.navController;
                VaultActionRunner vaultActionRunner2 = new VaultActionRunner(1, (kotlin.jvm.functions.Function0) this.onClick, this.viewModel, this.route);
                deviceRemovalState2.launch(vaultActionRunner2);
                return kotlin.Unit.INSTANCE;
            default:
                DeviceRemovalState deviceRemovalState3 = this.navController;
                VaultActionRunner vaultActionRunner3 = new VaultActionRunner(2, (kotlin.jvm.functions.Function0) this.onClick, this.viewModel, this.route);
                deviceRemovalState3.launch(vaultActionRunner3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
