/*
 * Coroutine body that asks the server to approve this device for an account. It first replaces the
 * vault manager's session with one built for the chosen server. Then, under the session lock, it
 * generates fresh device material and a key-agreement key pair, posts a commitment to the
 * device-request endpoint and stores everything in a JoinRequest on the session. Only after that
 * succeeds are the Compose states switched to the approval stage; any throwable propagates
 * unchanged and leaves them as they were.
 */
package app.auth3;

import app.auth2.VaultManager;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;
import tuples.KeyValuePair;
import kotlin.Unit;
import api.ApiClient;
import api.JoinRequest;
import api.VaultSession;
import api.ByteCodec;
import api.KdfChecks;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.safe.support.DeviceCommit;
import app.safe.support.SecureUnlockManager;
import app.safe.support2.SafeUtils;
import crypto.AgreementKey;
import kotlin.text.StringsKt;
import app.wrap.Closeables;

public final class RequestDeviceApproval extends SuspendLambda implements Function1<Object, Object> {
    public final VaultManager vault;
    public final MutableState serverState;
    public final MutableState emailState;
    public final MutableState busyState;
    public final MutableState deviceRequestState;
    public final MutableState stageState;

    public RequestDeviceApproval(VaultManager vaultManager, MutableState serverState, MutableState emailState, MutableState busyState, MutableState deviceRequestState, MutableState stageState, Continuation continuation) {
        super(1, continuation);
        this.vault = vaultManager;
        this.serverState = serverState;
        this.emailState = emailState;
        this.busyState = busyState;
        this.deviceRequestState = deviceRequestState;
        this.stageState = stageState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The body has no suspension point, so invoke runs it to completion on a fresh instance
        // and returns Unit, and exceptions reach the caller directly.
        RequestDeviceApproval requestDeviceApproval = new RequestDeviceApproval(this.vault, this.serverState, this.emailState, this.busyState, this.deviceRequestState, this.stageState, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        requestDeviceApproval.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Closeables.throwOnFailure(obj);
            VaultManager vaultManager = this.vault;
            String server = (String) this.serverState.getValue();
            Intrinsics.checkNotNullParameter(server, "server");
            // The new session is stored on the manager before any request, so the read just below
            // gets it back; its base URL is then put into settings with the "server" name.
            VaultSession newSession = vaultManager.session = vaultManager.createSession(server);
            vaultManager.settings.put(newSession.apiClient.baseUrl, "server");
            VaultSession session = this.vault.session;
            Intrinsics.checkNotNull(session);
            String email = (String) this.emailState.getValue();
            Boolean bool;
            // Holding the session's monitor makes the request and the update of its pending fields
            // one step for any other code that locks the same session.
            synchronized (session) {
                Intrinsics.checkNotNullParameter(email, "email");
                String normalizedEmail = StringsKt.trim(email).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(normalizedEmail, "toLowerCase(...)");
                // Fresh random material for each request: a 16-byte device id and a 32-byte device
                // seed, which feeds both the device commit and the SecureUnlockManager.
                byte[] deviceId = ByteCodec.randomBytes(16);
                byte[] deviceSeed = ByteCodec.randomBytes(32);
                DeviceCommit deviceCommit = new DeviceCommit(deviceId, session.deviceName, deviceSeed);
                SecureUnlockManager secureUnlockManager = new SecureUnlockManager(deviceSeed);
                byte[][] commitParts = new byte[3][];
                // A separate 32-byte seed builds the agreement key pair; its public key and a
                // 32-byte nonce go into the commit below.
                byte[] seed = ByteCodec.randomBytes(32);
                AgreementKey keyPair = new AgreementKey(seed);
                byte[] nonce = ByteCodec.randomBytes(32);
                byte[] publicKey = (byte[]) keyPair.publicKey;
                Intrinsics.checkNotNullParameter(publicKey, "pub");
                int count = KdfChecks.VERSION;
                // The commit is SHA-256 over the length-prefixed label, the 32-byte public key and
                // the 32-byte nonce, as the approver checks it. Only the hash is sent. The key pair
                // and nonce are kept in the JoinRequest.
                commitParts[0] = ByteCodec.lengthPrefixedUtf8("ts1/approve-commit");
                commitParts[1] = publicKey;
                commitParts[2] = nonce;
                KdfChecks.requireLength(32, publicKey);
                KdfChecks.requireLength(32, nonce);
                byte[] commitData = ByteCodec.concat(commitParts);
                byte[] commitHash = MessageDigest.getInstance("SHA-256").digest(commitData);
                Intrinsics.checkNotNullExpressionValue(commitHash, "digest(...)");
                ApiClient apiClient = session.apiClient;
                // The request body carries the normalized email, the commit hash in base64url and
                // a device record built from the device commit and the unlock manager.
                Map body = SafeUtils.pairsToMap(new KeyValuePair[]{new KeyValuePair("email", normalizedEmail), new KeyValuePair("commit", ByteCodec.encodeBase64Url(commitHash)), new KeyValuePair("device", VaultSession.buildDeviceRecord(deviceCommit, secureUnlockManager))});
                apiClient.getClass();
                bool = Boolean.FALSE;
                Map requestMap = apiClient.requestMap("POST", "/v1/auth/device-request", body, bool);
                String requestIdText = SafeUtils.stringValue(requestMap, "id");
                // The response must carry an "id", and a missing one fails here. The id is kept
                // both as text and decoded from base64url.
                Intrinsics.checkNotNull(requestIdText);
                byte[] requestId = ByteCodec.decodeBase64Url(requestIdText);
                SafeUtils.longValue(requestMap, "expires");
                JoinRequest connection = new JoinRequest(normalizedEmail, requestIdText, requestId, deviceCommit, secureUnlockManager, keyPair, nonce, commitHash);
                // Setting the device request and clearing the other pending fields leaves this
                // request as the only one in progress on the session.
                session.pendingDeviceRequest = connection;
                session.pendingSecret = null;
                session.pendingLogin = null;
                session.pendingSecondLogin = null;
                SafeUtils.longValue(requestMap, "expires");
            }
            // bool holds Boolean.FALSE from inside the lock, so this clears the busy flag; the
            // request state then becomes ("pending", null) and the stage becomes "approval".
            this.busyState.setValue(bool);
            this.deviceRequestState.setValue(new KeyValuePair("pending", null));
            this.stageState.setValue("approval");
            return Unit.INSTANCE;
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
