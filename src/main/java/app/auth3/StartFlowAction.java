package app.auth3;

import app.auth2.VaultManager;

/**
 * Click action that starts an approval flow.
 * <p>
 * 0 = launches a {@link CancelApprovalFlow} and sets the state to "start";
 * otherwise launches a {@link LoginSuspendAction}.
 */
public final class StartFlowAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState state;
    /** 0 = start screen, otherwise connect. */
    public final int kind;
    public final ScreenHost host;
    public final VaultManager vault;

    public StartFlowAction(ScreenHost host, VaultManager vault, androidx.compose.runtime.MutableState state,
                           int kind) {
        this.kind = kind;
        this.host = host;
        this.vault = vault;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the connect path.
        switch (kind) {
            case 0: {
                CancelApprovalFlow action = new CancelApprovalFlow(vault, null, 0);
                host.launch(action);
                // The state is set to "start" only for kind 0 and only after the launch. The other
                // branch hands the state to LoginSuspendAction instead.
                this.state.setValue("start");
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LoginSuspendAction action = new LoginSuspendAction(vault, this.state, null, 1);
                host.launch(action);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
