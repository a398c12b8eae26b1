/*
 * Runs one of three vault actions as a coroutine body, chosen by kind. Kind 0 withdraws a pending
 * device approval: under the session's lock it takes the pending request, clears it, and posts a
 * signed "cancel" for its id. Kinds 1 and 2 both log the vault out. invoke builds a fresh instance
 * with the given completion and the same kind, runs its body at once and returns Unit.
 */
package app.auth3;

import api.JoinRequest;
import api.VaultSession;
import app.auth2.VaultManager;
import app.safe.support2.SafeUtils;
import app.wrap.Closeables;
import tuples.KeyValuePair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CancelApprovalFlow extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Selects the branch in invoke and invokeSuspend; 0 and 1 select their own branch, and any
     * other value runs as 2.
     */
    public final int kind;
    public final VaultManager $vault;

    public CancelApprovalFlow(VaultManager vaultManager, Continuation continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.$vault = vaultManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Continuation completion = (Continuation) obj;
        switch (i) {
            case 0:
                CancelApprovalFlow cancelApprovalFlow = new CancelApprovalFlow(this.$vault, completion, 0);
                Unit unit = Unit.INSTANCE;
                cancelApprovalFlow.invokeSuspend(unit);
                return unit;
            case 1:
                CancelApprovalFlow cancelApprovalFlow2 = new CancelApprovalFlow(this.$vault, completion, 1);
                Unit unit2 = Unit.INSTANCE;
                cancelApprovalFlow2.invokeSuspend(unit2);
                return unit2;
            default:
                CancelApprovalFlow cancelApprovalFlow3 = new CancelApprovalFlow(this.$vault, completion, 2);
                Unit unit3 = Unit.INSTANCE;
                cancelApprovalFlow3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                Closeables.throwOnFailure(obj);
                VaultManager vaultManager = this.$vault;
                VaultSession vaultSession = vaultManager.session;
                // With no session there is nothing to cancel, and the branch just returns.
                if (vaultSession != null) {
                    // The lock keeps the read and the clearing of pendingDeviceRequest together,
                    // so concurrent runs of this branch post at most once per request.
                    synchronized (vaultSession) {
                        JoinRequest request = vaultSession.pendingDeviceRequest;
                        if (request != null) {
                            // The request is cleared before the post, so it stays cleared even
                            // when the post throws; that exception is caught and the branch still
                            // returns Unit.
                            vaultSession.pendingDeviceRequest = null;
                            try {
                                // The signature covers the request, the action "cancel" and an
                                // empty byte array, matching the action passed to
                                // postDeviceRequest.
                                vaultSession.apiClient.postDeviceRequest(request.id, "cancel", SafeUtils.pairsToMap(new KeyValuePair[]{new KeyValuePair("sig", vaultSession.approvalSignature(request, "cancel", new byte[0]))}));
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Closeables.throwOnFailure(obj);
                this.$vault.logout();
                return Unit.INSTANCE;
            default:
                Closeables.throwOnFailure(obj);
                this.$vault.logout();
                return Unit.INSTANCE;
        }
    }
}
