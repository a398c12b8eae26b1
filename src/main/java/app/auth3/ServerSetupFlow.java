/*
 * Runs one of two setup steps as a coroutine body, chosen by kind. Kind 0 opens a session for the
 * server text in $server, stores the client's base URL in settings and sets $showPhrase to
 * "phrase". Kind 1 treats $server as phrase text and unlocks with it; on UnlockFailedException it
 * sets $showPhrase to TRUE. invoke rebuilds the instance with the completion and runs it at once.
 */
package app.auth3;

import androidx.compose.runtime.MutableState;
import api.UnlockFailedException;
import api.VaultSession;
import app.auth2.VaultManager;
import app.wrap.Closeables;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class ServerSetupFlow extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * 0 selects the server step; any other value runs the unlock step and is rebuilt as 1.
     */
    public final int kind;
    public final MutableState $server;
    public final MutableState $showPhrase;
    public final VaultManager $vault;

    public ServerSetupFlow(VaultManager vaultManager, MutableState server, MutableState showPhrase, Continuation continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.$vault = vaultManager;
        this.$server = server;
        this.$showPhrase = showPhrase;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Continuation completion = (Continuation) obj;
        switch (i) {
            case 0:
                ServerSetupFlow serverSetupFlow = new ServerSetupFlow(this.$vault, this.$server, this.$showPhrase, completion, 0);
                Unit unit = Unit.INSTANCE;
                serverSetupFlow.invokeSuspend(unit);
                return unit;
            default:
                ServerSetupFlow serverSetupFlow2 = new ServerSetupFlow(this.$vault, this.$server, this.$showPhrase, completion, 1);
                Unit unit2 = Unit.INSTANCE;
                serverSetupFlow2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                Closeables.throwOnFailure(obj);
                String server = (String) this.$server.getValue();
                VaultManager vaultManager = this.$vault;
                // A null server text fails here, before any session is created.
                Intrinsics.checkNotNullParameter(server, "server");
                // The new session replaces the manager's session first. Settings then get the
                // client's baseUrl, not the typed text.
                VaultSession vaultSession = vaultManager.session = vaultManager.createSession(server);
                vaultManager.settings.put(vaultSession.apiClient.baseUrl, "server");
                // The same state receives a string here and a Boolean in the other branch.
                this.$showPhrase.setValue("phrase");
                return Unit.INSTANCE;
            default:
                MutableState field = this.$server;
                Closeables.throwOnFailure(obj);
                try {
                    // The field is emptied only after a successful unlock; on
                    // UnlockFailedException the text stays and the flag is raised, and other
                    // exceptions propagate.
                    this.$vault.unlockWithPhrase((String) field.getValue());
                    field.setValue("");
                } catch (UnlockFailedException unused) {
                    this.$showPhrase.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
