/*
 * Holds two login-finishing coroutine bodies chosen by classId; neither has a suspension point, so
 * invoke runs each to completion. Body 0 completes a login with method "webauthn" and an assertion
 * map, then sets the phrase-entered flag from finishedState. Body 1 unlocks with a Cipher: it
 * decrypts the stored key, unlocks and verifies the session with the phrase held in rememberState,
 * and on success records the time, publishes state, starts a sync and clears the entry states. The
 * two MutableState fields hold two Booleans in body 0, but a phrase String and a Boolean in body
 * 1.
 */
package app.auth3;

import java.util.Map;

import javax.crypto.Cipher;

import app.auth2.VaultManager;
import api.ApiException;
import api.VaultSession;
import tuples.KeyValuePair;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.wrap.Closeables;
import app.safe.support2.SafeUtils;
import kotlin.collections.ArraysKt;

public final class SubmitAuthCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final int classId;
    public final VaultManager vault;
    public final Object payload;
    public final MutableState rememberState;
    public final MutableState finishedState;

    public SubmitAuthCoroutine(VaultManager vaultManager, Object payload, MutableState rememberState, MutableState finishedState, Continuation continuation, int classId) {
        super(1, continuation);
        this.classId = classId;
        this.vault = vaultManager;
        this.payload = payload;
        this.rememberState = rememberState;
        this.finishedState = finishedState;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (this.classId) {
            case 0: {
                // The payload is cast to the type its body needs, Map for 0 and Cipher otherwise,
                // so a wrong payload fails here before the body runs.
                SubmitAuthCoroutine submitAuthCoroutine = new SubmitAuthCoroutine(this.vault, (Map) this.payload, this.rememberState, this.finishedState, continuation, 0);
                Unit unit = Unit.INSTANCE;
                submitAuthCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SubmitAuthCoroutine submitAuthCoroutine = new SubmitAuthCoroutine(this.vault, (Cipher) this.payload, this.rememberState, this.finishedState, continuation, 1);
                Unit unit = Unit.INSTANCE;
                submitAuthCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.classId) {
                case 0: {
                    Closeables.throwOnFailure(obj);
                    VaultManager vaultManager = this.vault;
                    Map assertion = (Map) this.payload;
                    boolean remember = ((Boolean) this.rememberState.getValue()).booleanValue();
                    boolean phraseEntered = ((Boolean) this.finishedState.getValue()).booleanValue();
                    Intrinsics.checkNotNullParameter(assertion, "assertion");
                    VaultSession vaultSession = vaultManager.session;
                    Intrinsics.checkNotNull(vaultSession);
                    // completeLogin runs under the session's monitor, and the remember flag
                    // travels in the request map together with the method and the assertion.
                    synchronized (vaultSession) {
                        vaultSession.completeLogin(SafeUtils.pairsToMap(new KeyValuePair("method", "webauthn"), new KeyValuePair("assertion", assertion), new KeyValuePair("remember", Boolean.valueOf(remember))));
                    }
                    // Reached only if completeLogin returned without throwing.
                    vaultManager.setPhraseEntered(phraseEntered);
                    return Unit.INSTANCE;
                }
                default: {
                    Closeables.throwOnFailure(obj);
                    VaultManager vaultManager = this.vault;
                    Cipher cipher = (Cipher) this.payload;
                    Intrinsics.checkNotNull(cipher);
                    String phrase = (String) this.rememberState.getValue();
                    Intrinsics.checkNotNullParameter(phrase, "phrase");
                    byte[] decryptKey;
                    // A failure to decrypt the stored key clears quick unlock before the exception
                    // is rethrown.
                    try {
                        decryptKey = vaultManager.keyManager.decryptKey(cipher);
                    } catch (Exception e) {
                        vaultManager.keyManager.clearQuickUnlock();
                        throw e;
                    }
                    try {
                        if (false) {
                            throw (ApiException) null;
                        }
                        VaultSession vaultSession = vaultManager.session;
                        Intrinsics.checkNotNull(vaultSession);
                        vaultSession.unlockAndVerify(phrase, decryptKey);
                    } catch (ApiException e) {
                        vaultManager.publishState();
                        throw e;
                    } catch (SecurityException e) {
                        vaultManager.keyManager.clearQuickUnlock();
                        throw e;
                    } finally {
                        // The decrypted key is zeroed on every path out of the unlock, success or
                        // failure, before anything after this block runs.
                        ArraysKt.fill(decryptKey, (byte) 0, 0, decryptKey.length);
                    }
                    // These steps run only after a successful unlock: put the current time with
                    // the "lastPhrase" name, touch, publish state, start a sync, then clear the
                    // phrase text and reset finishedState to false.
                    vaultManager.settings.put(System.currentTimeMillis(), "lastPhrase");
                    vaultManager.touch();
                    vaultManager.publishState();
                    vaultManager.launchSync();
                    this.rememberState.setValue("");
                    this.finishedState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
