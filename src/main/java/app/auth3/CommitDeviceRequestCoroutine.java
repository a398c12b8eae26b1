/*
 * Answers a pending device-link request for the unlocked vault, as a coroutine body. Under the
 * session lock it fetches the request and requires it to still be pending. It then generates a
 * fresh 32-byte agreement key and a 32-byte nonce, records everything the later reveal step needs
 * in the session's deviceRequests map keyed by request id, and sends the public key and nonce to
 * the server. It returns a DeviceRequest summary marked "answered" for the UI.
 */
package app.auth3;

import app.auth2.VaultManager;
import app.safe.support2.SafeUtils;
import api.ApiClient;
import api.ByteCodec;
import api.DeviceRequest;
import api.PendingDeviceRequest;
import api.VaultSession;
import app.wrap.Closeables;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CommitDeviceRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final VaultManager vault;
	public final String requestId;

	public CommitDeviceRequestCoroutine(VaultManager vault, String requestId, Continuation continuation) {
		super(2, continuation);
		this.vault = vault;
		this.requestId = requestId;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new CommitDeviceRequestCoroutine(vault, requestId, completion);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Builds a fresh instance bound to the given continuation and runs its body at once; the
		// scope argument is only cast.
		return ((CommitDeviceRequestCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows when the resume value carries a failure, before any work starts.
		Closeables.throwOnFailure(result);
		VaultSession session = vault.session;
		Intrinsics.checkNotNull(session);
		String id = requestId;
		List capabilities = VaultSession.capabilities;
		DeviceRequest summary;
		// Holding the session monitor serializes this fetch, store and answer sequence with other
		// code that locks the same session, such as the reveal step, which reads the entry stored
		// here.
		synchronized (session) {
			session.ensureUnlocked();
			ApiClient client = session.apiClient;
			client.getClass();
			Map request = client.requestMap("GET", "/v1/auth/device-request/".concat(id), null, Boolean.TRUE);
			// Any state other than exactly "pending", including a missing one, stops here before
			// keys are generated or anything is stored.
			if (!Intrinsics.areEqual(SafeUtils.stringValue(request, "state"), "pending")) {
				throw new IllegalStateException("Cette demande n’est plus en attente.");
			}
			SecureRandom random = ByteCodec.random;
			String commit = SafeUtils.stringValue(request, "commit");
			Intrinsics.checkNotNull(commit);
			byte[] commitBytes = ByteCodec.decodeBase64Url(commit);
			Map account = session.currentAccount();
			Intrinsics.checkNotNull(account);
			// The key pair is kept in the PendingDeviceRequest so the reveal step can use its
			// public key; only the public key and nonce are sent to the server here.
			byte[] secretKey = ByteCodec.randomBytes(32);
			crypto.AgreementKey secret = new crypto.AgreementKey(secretKey);
			byte[] nonce = ByteCodec.randomBytes(32);
			Map device = SafeUtils.mapValue(request, "device");
			Intrinsics.checkNotNull(device);
			HashMap deviceRequests = session.deviceRequests;
			byte[] requestIdBytes = ByteCodec.decodeBase64Url(id);
			String devId = SafeUtils.stringValue(device, "id");
			Intrinsics.checkNotNull(devId);
			byte[] devIdBytes = ByteCodec.decodeBase64Url(devId);
			String signPk = SafeUtils.stringValue(device, "sign_pk");
			Intrinsics.checkNotNull(signPk);
			byte[] signPkBytes = ByteCodec.decodeBase64Url(signPk);
			String name = SafeUtils.stringValue(device, "name");
			// Name and kind are optional and default to empty strings; device id, signing key,
			// account email and account device id are required and fail their null checks if
			// absent.
			String deviceName = name == null ? "" : name;
			String kind = SafeUtils.stringValue(device, "kind");
			String kindValue = kind == null ? "" : kind;
			String email = SafeUtils.stringValue(account, "email");
			Intrinsics.checkNotNull(email);
			Map accountDevice = SafeUtils.mapValue(account, "device");
			Intrinsics.checkNotNull(accountDevice);
			String accountDevId = SafeUtils.stringValue(accountDevice, "id");
			Intrinsics.checkNotNull(accountDevId);
			byte[] accountDevIdBytes = ByteCodec.decodeBase64Url(accountDevId);
			Pair[] pairs = new Pair[2];
			// Stored before the PUT so the reveal step can find the entry by id; a repeated call
			// for the same id replaces the earlier entry, along with its key and nonce.
			deviceRequests.put(id, new PendingDeviceRequest(id, requestIdBytes, commitBytes, devIdBytes, signPkBytes, deviceName, kindValue, email, accountDevIdBytes, secret, nonce, false));
			ApiClient answerClient = session.apiClient;
			String pubKey = ByteCodec.encodeBase64Url((byte[]) secret.publicKey);
			pairs[0] = new Pair("pub", pubKey);
			String nonceText = ByteCodec.encodeBase64Url(nonce);
			pairs[1] = new Pair("nonce", nonceText);
			LinkedHashMap answerMap = SafeUtils.pairsToMap(pairs);
			answerClient.getClass();
			// The body is a two-entry map built from the pairs above, holding the base64url public
			// key and nonce.
			ApiClient.request(answerClient, "PUT", "/v1/auth/device-request/" + id + "/answer", answerMap, null, null, 24);
			String shownName = SafeUtils.stringValue(device, "name");
			String shownDeviceName = shownName == null ? "" : shownName;
			String shownKind = SafeUtils.stringValue(device, "kind");
			String shownKindValue = shownKind == null ? "" : shownKind;
			String ip = SafeUtils.stringValue(request, "ip");
			String ipValue = ip == null ? "" : ip;
			Long at = SafeUtils.longValue(request, "at");
			// Missing timestamps become 0 rather than failing; the summary state is set to
			// "answered" here, not read back from the server.
			long atMillis = at != null ? at.longValue() : 0L;
			Long expires = SafeUtils.longValue(request, "expires");
			long expiresMillis = expires != null ? expires.longValue() : 0L;
			summary = new DeviceRequest(id, "answered", shownDeviceName, shownKindValue, ipValue, atMillis, expiresMillis);
		}
		return summary;
	}
}
