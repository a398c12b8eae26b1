package app.auth3;

import app.auth2.VaultManager;

/**
 * Each call builds a fresh VaultActionRunner from viewModel, route and onClick and passes it to
 * navController.launch. Repeated clicks therefore launch repeated runners.
 */
public final class SubmitAction implements y2.a_2 {
    public final int variant;
    public final y2.a_2 onClick;
    public final ScreenHost navController;
    public final VaultManager viewModel;
    public final String route;

    public SubmitAction(ScreenHost host, VaultManager vaultManager, String route, y2.a_2 clickAction, int variant) {
        this.variant = variant;
        this.navController = host;
        this.viewModel = vaultManager;
        this.route = route;
        this.onClick = clickAction;
    }

    @Override
    public final Object a() {
        // Variants 0 and 1 are forwarded as they are, and any other value is forwarded as 2. The
        // fourth runner argument is always null.
        switch (this.variant) {
            case 0:
                ScreenHost host = this.navController;
                VaultActionRunner vaultActionRunner = new VaultActionRunner(0, (kotlin.jvm.functions.Function0) this.onClick, this.viewModel, this.route);
                host.launch(vaultActionRunner);
                return m2.m_2.a;
            case 1:
                ScreenHost deviceRemovalState2 = this.navController;
                VaultActionRunner vaultActionRunner2 = new VaultActionRunner(1, (kotlin.jvm.functions.Function0) this.onClick, this.viewModel, this.route);
                deviceRemovalState2.launch(vaultActionRunner2);
                return m2.m_2.a;
            default:
                ScreenHost deviceRemovalState3 = this.navController;
                VaultActionRunner vaultActionRunner3 = new VaultActionRunner(2, (kotlin.jvm.functions.Function0) this.onClick, this.viewModel, this.route);
                deviceRemovalState3.launch(vaultActionRunner3);
                return m2.m_2.a;
        }
    }
}
