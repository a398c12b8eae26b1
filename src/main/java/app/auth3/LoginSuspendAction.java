/*
 * Holds four vault coroutine bodies in one class, selected by kind, with a receiver and an
 * argument whose types depend on it. Kind 0 finishes a pending device approval and routes a
 * second-factor demand to a callback. Kind 1 unlocks with the typed phrase. Kind 2 empties the
 * settings key list and hands its non-"app:" keys to the session's metadata through
 * NeverSitesEditor, then bumps a counter. Kind 3 pushes a resolved value into a StateHolder and
 * its source. invoke casts the fields for the kind, builds a fresh instance with the completion
 * and runs its body at once.
 */
package app.auth3;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import L2.StateFlowImpl;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import T1.UnlockResult;
import api.ApiException;
import api.JoinRequest;
import api.SecondFactorChallenge;
import api.UnlockDone;
import api.KdfParams;
import api.KeyDerivation;
import api.NeverSitesEditor;
import api.VaultSession;
import app.auth2.VaultManager;
import app.auth2.VaultState;
import app.safe.support.AppHelpers;
import app.safe.support2.SafeUtils;
import app.wrap.Closeables;
import tuples.KeyValuePair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import w.StateHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class LoginSuspendAction extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Values 0 to 2 select their own branch; any other value runs as kind 3, and invoke rebuilds
     * such instances with kind 3.
     */
    public final int kind;
    /**
     * A VaultManager for kinds 0 to 2, a StateHolder for kind 3.
     */
    public final Object receiver;
    /**
     * Kind 0 takes a callback that receives the challenge, kind 1 the phrase text state, kind 2 a
     * counter IntState, and kind 3 the value given to StateHolder.resolve.
     */
    public final Object argument;

    public LoginSuspendAction(Object receiver, Object argument, Continuation continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Continuation completion = (Continuation) obj;
        switch (i) {
            case 0:
                LoginSuspendAction loginSuspendAction = new LoginSuspendAction((VaultManager) this.receiver, (kotlin.jvm.functions.Function1) this.argument, completion, 0);
                Unit unit = Unit.INSTANCE;
                loginSuspendAction.invokeSuspend(unit);
                return unit;
            case 1:
                LoginSuspendAction loginSuspendAction2 = new LoginSuspendAction((VaultManager) this.receiver, (MutableState) this.argument, completion, 1);
                Unit unit2 = Unit.INSTANCE;
                loginSuspendAction2.invokeSuspend(unit2);
                return unit2;
            case 2:
                LoginSuspendAction loginSuspendAction3 = new LoginSuspendAction((VaultManager) this.receiver, (IntState) this.argument, completion, 2);
                Unit unit3 = Unit.INSTANCE;
                loginSuspendAction3.invokeSuspend(unit3);
                return unit3;
            default:
                LoginSuspendAction loginSuspendAction4 = new LoginSuspendAction((StateHolder) this.receiver, this.argument, completion, 3);
                Unit unit4 = Unit.INSTANCE;
                loginSuspendAction4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object argument = this.argument;
            switch (this.kind) {
                case 0:
                    Closeables.throwOnFailure(obj);
                    VaultManager vaultManager = (VaultManager) this.receiver;
                    VaultSession vaultSession = vaultManager.session;
                    // This branch needs an existing session; a null one fails here before any
                    // request is made.
                    Intrinsics.checkNotNull(vaultSession);
                    UnlockResult result;
                    // All work on the pending request happens under the session's lock; the
                    // outcome is acted on only after the lock is released.
                    synchronized (vaultSession) {
                        JoinRequest request = vaultSession.pendingDeviceRequest;
                        // A request without an approval hash cannot be finished, so the branch
                        // stops with an error, just as it does when there is no request.
                        if (request == null || request.approvalHash == null) {
                            throw new IllegalStateException("Aucune approbation à confirmer.");
                        }
                        try {
                            // Lets the compiler accept the checked catch below
                            if (false) {
                                throw (ApiException) null;
                            }
                            // The signed "finish" sends remember set to true, and its response
                            // goes to approveDevice; the pending request is not cleared here.
                            vaultSession.approveDevice(vaultSession.apiClient.postDeviceRequest(request.id, "finish", SafeUtils.pairsToMap(new KeyValuePair[]{new KeyValuePair("sig", vaultSession.approvalSignature(request, "finish", new byte[0])), new KeyValuePair("remember", Boolean.TRUE)})));
                            result = UnlockDone.INSTANCE;
                        } catch (ApiException e) {
                            // Only a "second_factor" error becomes a challenge; any other
                            // ApiException propagates out of invoke.
                            if (!Intrinsics.areEqual(e.code, "second_factor")) {
                                throw e;
                            }
                            Map map = e.details;
                            // The challenge id is stored on the request itself rather than in the
                            // challenge.
                            request.cid = map != null ? SafeUtils.stringValue(map, "cid") : null;
                            Iterable listValue = map != null ? SafeUtils.listValue(map, "methods") : null;
                            if (listValue == null) {
                                listValue = CollectionsKt.emptyList();
                            }
                            // Each method entry is turned into text: for example, methods ["totp",
                            // 2] give ["totp", "2"], and missing details or methods give an empty
                            // list.
                            ArrayList methods = new ArrayList(CollectionsKt.collectionSizeOrDefault(listValue, 10));
                            Iterator it = listValue.iterator();
                            while (it.hasNext()) {
                                methods.add(String.valueOf(it.next()));
                            }
                            Map details = e.details;
                            Map mapValue = details != null ? SafeUtils.mapValue(details, "webauthn") : null;
                            // The challenge gets the methods, null as its second argument, and the
                            // webauthn map, which is null when absent.
                            result = new SecondFactorChallenge(methods, null, mapValue);
                        }
                    }
                    if (result instanceof UnlockDone) {
                        // A finished approval marks the phrase as not entered; a challenge is
                        // handed to the argument callback instead.
                        vaultManager.setPhraseEntered(false);
                    } else {
                        if (!(result instanceof SecondFactorChallenge)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        kotlin.jvm.functions.Function1 authExtra = (kotlin.jvm.functions.Function1) argument;
                        authExtra.invoke(result);
                    }
                    return Unit.INSTANCE;
                case 1:
                    Closeables.throwOnFailure(obj);
                    VaultManager unlockVault = (VaultManager) this.receiver;
                    MutableState phraseField = (MutableState) argument;
                    String phrase = (String) phraseField.getValue();
                    // A null phrase text fails here, before any session is touched.
                    Intrinsics.checkNotNullParameter(phrase, "phrase");
                    VaultSession unlockSession = unlockVault.session;
                    if (unlockSession == null) {
                        throw new IllegalStateException("Aucun compte sur ce téléphone.");
                    }
                    String accountId = unlockSession.currentAccountId();
                    if (accountId == null) {
                        throw new IllegalStateException("Aucun compte sur cet appareil.");
                    }
                    // The stored KDF parameters and salt for the current account feed the key
                    // derivation.
                    KeyValuePair kdf = unlockSession.loadKdfParams(accountId);
                    KdfParams kdfParams = (KdfParams) kdf.first;
                    byte[] salt = (byte[]) kdf.second;
                    byte[] key = KeyDerivation.INSTANCE.deriveKey(phrase, salt, kdfParams);
                    UnlockResult unlockResult;
                    try {
                        unlockResult = unlockSession.unlockWithKey(key, true);
                    } finally {
                        // The derived key is zeroed whether unlockWithKey returns or throws.
                        ArraysKt.fill(key, (byte) 0, 0, key.length);
                    }
                    // On success the phrase counts as entered; a second-factor result is instead
                    // published through stateFlow as a copy of the current VaultState carrying the
                    // challenge.
                    if (unlockResult instanceof UnlockDone) {
                        unlockVault.setPhraseEntered(true);
                    } else {
                        if (!(unlockResult instanceof SecondFactorChallenge)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        StateFlowImpl uiState = unlockVault.stateFlow;
                        uiState.updateState(null,
                                VaultState.copy((VaultState) uiState.getValue(), null, null, null, 0L, null, false, false, null,
                                false, null, null, (SecondFactorChallenge) unlockResult, 2047));
                    }
                    // The phrase field is emptied after either result; if derivation or unlock
                    // throws, this line is not reached and the text stays.
                    phraseField.setValue("");
                    return Unit.INSTANCE;
                case 2:
                    Closeables.throwOnFailure(obj);
                    VaultManager settingsVault = (VaultManager) this.receiver;
                    Iterable listKeys = settingsVault.settings.listKeys();
                    ArrayList movedKeys = new ArrayList();
                    Iterator keyIter = listKeys.iterator();
                    while (keyIter.hasNext()) {
                        Object next = keyIter.next();
                        // Keys beginning with "app:" are left out of the list handed on; every
                        // other key is collected.
                        if (!StringsKt.startsWith((String) next, "app:", false)) {
                            movedKeys.add(next);
                        }
                    }
                    // The stored key list is replaced with an empty one before the metadata
                    // update, so the keys are gone from settings even if that update fails or no
                    // session exists.
                    settingsVault.settings.replaceKeys(CollectionsKt.emptyList());
                    try {
                        // With nothing collected or no session, no metadata update is made; any
                        // exception from the update is caught.
                        if (!movedKeys.isEmpty()) {
                            VaultSession metaSession = settingsVault.session;
                            if (metaSession != null) {
                                synchronized (metaSession) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    NeverSitesEditor neverSitesEditor = new NeverSitesEditor(movedKeys, currentTimeMillis, 1);
                                    metaSession.updateMeta(neverSitesEditor);
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                    IntState intState = (IntState) argument;
                    // The counter goes up by one after every run of this branch, for example from
                    // 3 to 4, whether or not the metadata was updated.
                    AppHelpers.setIntState(intState, intState.getIntValue() + 1);
                    return Unit.INSTANCE;
                default:
                    Closeables.throwOnFailure(obj);
                    StateHolder holder = (StateHolder) this.receiver;
                    // prepare runs first; the resolved value is then written to the source's state
                    // before the holder's own state.
                    StateHolder.prepare(holder);
                    Object resolved = StateHolder.resolve(holder, argument);
                    holder.source.state.setValue(resolved);
                    holder.state.setValue(resolved);
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as ApiException leave the body unwrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable as is, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
