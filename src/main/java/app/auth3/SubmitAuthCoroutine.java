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
import n2.ByteArrayUtils;

/**
 * A classId of 0 completes login with the webauthn assertion held in payload. Any other value
 * unlocks with the Cipher held in payload. For 0, rememberState and finishedState hold Booleans.
 * Otherwise rememberState holds the phrase String.
 */
public final class SubmitAuthCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final int classId;
    public final VaultManager serverClient;
    public final Object payload;
    public final MutableState rememberState;
    public final MutableState finishedState;

    public SubmitAuthCoroutine(VaultManager vaultManager, Object obj, MutableState menuState, MutableState menuState2, Continuation continuation, int i) {
        super(1, continuation);
        this.classId = i;
        this.serverClient = vaultManager;
        this.payload = obj;
        this.rememberState = menuState;
        this.finishedState = menuState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The payload is cast according to classId, so a payload of the wrong type throws
        // ClassCastException.
        switch (this.classId) {
            case 0: {
                SubmitAuthCoroutine submitAuthCoroutine = new SubmitAuthCoroutine(this.serverClient, (Map) this.payload, this.rememberState, this.finishedState, continuation, 0);
                Unit unit = Unit.INSTANCE;
                submitAuthCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SubmitAuthCoroutine submitAuthCoroutine = new SubmitAuthCoroutine(this.serverClient, (Cipher) this.payload, this.rememberState, this.finishedState, continuation, 1);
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
                    VaultManager vaultManager = this.serverClient;
                    Map map = (Map) this.payload;
                    boolean boolValue = ((Boolean) this.rememberState.getValue()).booleanValue();
                    boolean boolValue2 = ((Boolean) this.finishedState.getValue()).booleanValue();
                    Intrinsics.checkNotNullParameter(map, "assertion");
                    VaultSession vaultSession = vaultManager.session;
                    Intrinsics.checkNotNull(vaultSession);
                    // The login completes under the session's lock. The remember flag is sent
                    // along with the assertion.
                    synchronized (vaultSession) {
                        vaultSession.completeLogin(SafeUtils.pairsToMap(new KeyValuePair("method", "webauthn"), new KeyValuePair("assertion", map), new KeyValuePair("remember", Boolean.valueOf(boolValue))));
                    }
                    // finishedState's value becomes the phrase-entered flag only after login
                    // succeeded.
                    vaultManager.setPhraseEntered(boolValue2);
                    return Unit.INSTANCE;
                }
                default: {
                    Closeables.throwOnFailure(obj);
                    VaultManager vaultManager2 = this.serverClient;
                    Cipher cipher = (Cipher) this.payload;
                    Intrinsics.checkNotNull(cipher);
                    String str = (String) this.rememberState.getValue();
                    Intrinsics.checkNotNullParameter(str, "phrase");
                    byte[] decryptKey;
                    // If the key cannot be decrypted, quick unlock is cleared before the exception
                    // is rethrown.
                    try {
                        decryptKey = vaultManager2.keyManager.decryptKey(cipher);
                    } catch (Exception e) {
                        vaultManager2.keyManager.clearQuickUnlock();
                        throw e;
                    }
                    try {
                        if (false) {
                            throw (ApiException) null;
                        }
                        VaultSession vaultSession2 = vaultManager2.session;
                        Intrinsics.checkNotNull(vaultSession2);
                        vaultSession2.unlockAndVerify(str, decryptKey);
                    } catch (ApiException e) {
                        vaultManager2.publishState();
                        throw e;
                    } catch (SecurityException e2) {
                        vaultManager2.keyManager.clearQuickUnlock();
                        throw e2;
                    } finally {
                        ByteArrayUtils.wipe(decryptKey);
                    }
                    // On success, the phrase entry time is stored in milliseconds. Then the
                    // session is touched, state is published and a sync is launched. The phrase
                    // and the finished flag are reset last.
                    vaultManager2.settings.put(System.currentTimeMillis(), "lastPhrase");
                    vaultManager2.touch();
                    vaultManager2.publishState();
                    vaultManager2.launchSync();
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
