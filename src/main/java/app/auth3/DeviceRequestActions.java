/*
 * Runs one of four account actions, picked by caseIndex: removing a device, unlocking with a
 * biometric cipher, approving a pending device request, or storing the passphrase with a cipher.
 * invoke casts payload and sharedState to the types the chosen branch needs, builds a fresh
 * instance and calls invokeSuspend straight away. Each branch does its work first and writes
 * sharedState last. A thrown exception therefore leaves the state as it was, except in the
 * biometric branch, whose finally block still runs. The device-removal and approval branches both
 * lock the VaultSession object, so their network calls never overlap on one session.
 */
package app.auth3;

import api.ApiClient;
import api.ByteCodec;
import api.Device;
import api.PendingDeviceRequest;
import api.VaultSession;
import app.auth.AuthUtils;
import app.auth2.VaultManager;
import app.safe.support.SecureUnlockManager;
import app.safe.support.StateSetters;
import app.safe.support2.SafeUtils;
import app.wrap.Closeables;
import kotlin.Unit;
import tuples.KeyValuePair;
import crypto.AgreementKey;
import java.util.LinkedHashMap;
import java.util.List;
import javax.crypto.Cipher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import keys.KeyBundle;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/** Background actions: device removal, biometric unlock, device-request approval and passphrase storage. */
public final class DeviceRequestActions extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Selects the branch. 0 removes a device, 1 unlocks with a biometric cipher and 2 approves a
     * request; any other value runs the passphrase branch.
     */
    public final int caseIndex;
    public final VaultManager vault;
    /**
     * Holds a Device for branch 0, a request id String for branch 2 and a Cipher otherwise. Its
     * type is only checked by the casts in invoke and invokeSuspend.
     */
    public final Object payload;
    /**
     * Holds a MutableIntState counter in branches 0 and 3, a flag in branch 1 and a message string
     * in branch 2. Callers observe it to learn that the work has finished.
     */
    public final MutableState sharedState;

    public DeviceRequestActions(VaultManager vaultManager, Object payload, MutableState sharedState, Continuation continuation, int caseIndex) {
        super(1, continuation);
        this.caseIndex = caseIndex;
        this.vault = vaultManager;
        this.payload = payload;
        this.sharedState = sharedState;
    }

    /**
     * Builds a fresh instance for the same branch and runs it at once; the result of invokeSuspend
     * is discarded and Unit is returned. A payload or state of the wrong type throws
     * ClassCastException here, before any work starts.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (caseIndex) {
            case 0: {
                DeviceRequestActions action = new DeviceRequestActions(vault, (Device) payload, (MutableIntState) sharedState, continuation, 0);
                Unit done = Unit.INSTANCE;
                action.invokeSuspend(done);
                return done;
            }
            case 1: {
                DeviceRequestActions action = new DeviceRequestActions(vault, (Cipher) payload, sharedState, continuation, 1);
                Unit done = Unit.INSTANCE;
                action.invokeSuspend(done);
                return done;
            }
            case 2: {
                DeviceRequestActions action = new DeviceRequestActions(vault, (String) payload, sharedState, continuation, 2);
                Unit done = Unit.INSTANCE;
                action.invokeSuspend(done);
                return done;
            }
            // Any caseIndex other than 0 to 2 is stored as 3 on the new instance, which still
            // lands in the default branch of invokeSuspend.
            default: {
                DeviceRequestActions action = new DeviceRequestActions(vault, (Cipher) payload, (MutableIntState) sharedState, continuation, 3);
                Unit done = Unit.INSTANCE;
                action.invokeSuspend(done);
                return done;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0:
                Closeables.checkResult(result);
                VaultSession vaultSession = this.vault.session;
                // A null session fails here with NullPointerException before any request is sent.
                Intrinsics.checkNotNull(vaultSession);
                String deviceId = ((Device) this.payload).id;
                // The key check and the DELETE run under the session's monitor, the same lock the
                // approval branch takes.
                synchronized (vaultSession) {
                    vaultSession.requireKeys();
                    // The device id is appended to the prefix, so id "d7" gives "/v1/devices/d7".
                    ApiClient.request(vaultSession.apiClient, "DELETE", "/v1/devices/".concat(deviceId), null, null, null, 28);
                }
                // Reached only if the DELETE returned without throwing. Bumping the counter, say
                // from 4 to 5, is how callers learn that the removal finished.
                int count = ((MutableIntState) this.sharedState).getIntValue();
                ((MutableIntState) this.sharedState).setIntValue(count + 1);
                break;
            case 1:
                MutableState state = this.sharedState;
                VaultManager manager = this.vault;
                SecureUnlockManager keyManager = manager.keyManager;
                Closeables.checkResult(result);
                try {
                    Cipher cipher = (Cipher) this.payload;
                    Intrinsics.checkNotNull(cipher);
                    manager.unlockWithBiometric(cipher);
                } finally {
                    if (!keyManager.hasQuickUnlockData()) {
                        AuthUtils.setBooleanState(state, true);
                    }
                }
                break;
            case 2:
                Closeables.checkResult(result);
                VaultSession approvalSession = this.vault.session;
                Intrinsics.checkNotNull(approvalSession);
                String requestId = (String) this.payload;
                List capabilities = VaultSession.capabilities;
                synchronized (approvalSession) {
                    KeyBundle keys = approvalSession.requireKeys();
                    // The request must have been recorded on this session. An unknown id throws
                    // IllegalStateException and nothing is sent.
                    PendingDeviceRequest deviceRequest = (PendingDeviceRequest) approvalSession.deviceRequests.get(requestId);
                    if (deviceRequest == null) {
                        throw new IllegalStateException("Demande inconnue sur cet appareil.");
                    }
                    byte[] requestedDevicePublicKey = deviceRequest.newDevicePub;
                    // A null key means the new device has not yet sent its public key, so approval
                    // throws and can be attempted again later.
                    if (requestedDevicePublicKey == null) {
                        throw new IllegalStateException("Le nouvel appareil n’a pas encore révélé sa clé : patientez.");
                    }
                    KeyValuePair[] pairArr = new KeyValuePair[2];
                    AgreementKey agreementKey = deviceRequest.keyPair;
                    byte[] localKey = deviceRequest.approvalHash;
                    Intrinsics.checkNotNull(localKey);
                    // The shared secret comes from the request's agreement key, its approval hash
                    // and the new device's key. buildSignedToken ties that secret to this
                    // account's keys, the server base URL, the request id and the device key, and
                    // returns the wrapped key first and the signature second.
                    KeyValuePair signedToken = SafeUtils.buildSignedToken(SafeUtils.deriveSharedSecret(agreementKey, localKey, requestedDevicePublicKey), (SecureUnlockManager) keys.identity, (byte[]) keys.primaryKey, approvalSession.apiClient.baseUrl, deviceRequest.id, requestedDevicePublicKey, (byte[]) keys.secondaryKey);
                    byte[] wrappedKey = (byte[]) signedToken.first;
                    byte[] signature = (byte[]) signedToken.second;
                    ApiClient apiClient = approvalSession.apiClient;
                    String wrapEncoded = ByteCodec.encodeBase64Url(wrappedKey);
                    pairArr[0] = new KeyValuePair("wrap", wrapEncoded);
                    String sigEncoded = ByteCodec.encodeBase64Url(signature);
                    pairArr[1] = new KeyValuePair("sig", sigEncoded);
                    // Both byte arrays are sent base64url-encoded under the keys "wrap" and "sig".
                    LinkedHashMap credentialMap = SafeUtils.pairsToMap(pairArr);
                    apiClient.getClass();
                    // Request id "r1" yields "/v1/auth/device-request/r1/approve".
                    ApiClient.request(apiClient, "PUT", "/v1/auth/device-request/" + requestId + "/approve", credentialMap, null, null, 24);
                    // The pending entry is dropped only after the PUT returns. If the PUT throws,
                    // the request stays in the map for another attempt.
                    approvalSession.deviceRequests.remove(requestId);
                }
                // Set after the lock is released, and only when approval succeeded.
                this.sharedState.setValue("Connexion approuvée. Confirmez aussi sur l’autre appareil.");
                break;
            default:
                Closeables.checkResult(result);
                Cipher phraseCipher = (Cipher) this.payload;
                Intrinsics.checkNotNull(phraseCipher);
                // A null cipher fails before rememberPhrase runs. The counter moves, for example
                // from 2 to 3, only once the phrase call has returned.
                this.vault.rememberPhrase(phraseCipher);
                MutableIntState counter = (MutableIntState) this.sharedState;
                StateSetters.setIntState(counter, counter.getIntValue() + 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
