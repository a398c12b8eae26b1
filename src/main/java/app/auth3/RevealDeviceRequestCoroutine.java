/*
 * Completes the approver's side of a device-link request once the new device has revealed its key.
 * Under the session lock it looks up the entry the commit step stored and fetches the server's
 * view. On the first fetch in state "revealed" it checks the commitment twice before building the
 * approval code. Any mismatch drops the local entry, asks the server to deny with a reason and
 * throws SecurityException. It returns the server state and the approval code, which stays null
 * until approval succeeds.
 */
package app.auth3;

import app.auth2.VaultManager;
import app.safe.support.ApprovalResult;
import app.safe.support2.SafeUtils;
import api.ApiClient;
import api.ByteCodec;
import api.KdfChecks;
import api.PendingDeviceRequest;
import api.VaultSession;
import app.wrap.Closeables;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RevealDeviceRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final VaultManager vault;
	public final String requestId;

	public RevealDeviceRequestCoroutine(VaultManager vault, String requestId, Continuation continuation) {
		super(2, continuation);
		this.vault = vault;
		this.requestId = requestId;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new RevealDeviceRequestCoroutine(vault, requestId, completion);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((RevealDeviceRequestCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			Closeables.throwOnFailure(result);
			VaultSession session = vault.session;
			Intrinsics.checkNotNull(session);
			String id = requestId;
			Pair pair;
			synchronized (session) {
				session.ensureUnlocked();
				PendingDeviceRequest pending = (PendingDeviceRequest) session.deviceRequests.get(id);
				// Without a locally stored entry from the commit step the request cannot be
				// checked, so it is rejected before any network call.
				if (pending == null) {
					throw new IllegalStateException("Demande inconnue sur cet appareil : refusez-la.");
				}
				ApiClient client = session.apiClient;
				client.getClass();
				Map request = client.requestMap("GET", "/v1/auth/device-request/".concat(id), null, Boolean.TRUE);
				// The checks run only once: after approvalHash is set, later polls skip straight
				// to returning the stored state and code.
				if (Intrinsics.areEqual(SafeUtils.stringValue(request, "state"), "revealed") && pending.approvalHash == null) {
					SecureRandom random = ByteCodec.random;
					String commit = SafeUtils.stringValue(request, "commit");
					Intrinsics.checkNotNull(commit);
					// The commit the server now reports must equal the one saved when answering;
					// the two are compared with constantTimeEquals.
					if (!ByteCodec.constantTimeEquals(ByteCodec.decodeBase64Url(commit), pending.commit)) {
						session.deviceRequests.remove(id);
						ApiClient commitDenyClient = session.apiClient;
						commitDenyClient.getClass();
						ApiClient.request(commitDenyClient, "POST", "/v1/auth/device-request/" + id + "/deny", SafeUtils.pairsToMap(new Pair("reason", "bad_commit")), null, null, 24);
						throw new SecurityException("Le serveur a changé la demande en cours de route : demande refusée.");
					}
					byte[][] parts = new byte[3][];
					Map reveal = SafeUtils.mapValue(request, "reveal");
					Intrinsics.checkNotNull(reveal);
					String pubText = SafeUtils.stringValue(reveal, "pub");
					Intrinsics.checkNotNull(pubText);
					byte[] pubKey = ByteCodec.decodeBase64Url(pubText);
					String nonceText = SafeUtils.stringValue(reveal, "nonce");
					Intrinsics.checkNotNull(nonceText);
					byte[] nonce = ByteCodec.decodeBase64Url(nonceText);
					int marker = KdfChecks.VERSION;
					// The digest input is a length-prefixed label followed by the public key and
					// the nonce; requireLength checks that both are 32 bytes before hashing.
					parts[0] = ByteCodec.lengthPrefixedUtf8("ts1/approve-commit");
					parts[1] = pubKey;
					parts[2] = nonce;
					KdfChecks.requireLength(32, pubKey);
					KdfChecks.requireLength(32, nonce);
					byte[] concatenated = ByteCodec.concat(parts);
					byte[] digest = MessageDigest.getInstance("SHA-256").digest(concatenated);
					Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
					// The SHA-256 of the revealed key and nonce must match the stored commitment,
					// so a key or nonce different from what was committed is refused.
					if (!ByteCodec.constantTimeEquals(digest, pending.commit)) {
						session.deviceRequests.remove(id);
						ApiClient revealDenyClient = session.apiClient;
						revealDenyClient.getClass();
						ApiClient.request(revealDenyClient, "POST", "/v1/auth/device-request/" + id + "/deny", SafeUtils.pairsToMap(new Pair("reason", "bad_reveal")), null, null, 24);
						throw new SecurityException("La clé du nouvel appareil ne correspond pas à son engagement : demande refusée.");
					}
					// Binds the server URL, the request and device ids, both devices' keys and
					// both nonces into the approval; its first element becomes the stored hash and
					// its second the approval code.
					ApprovalResult approval = SafeUtils.buildApproval(session.apiClient.baseUrl, pending.requestId, pending.email, pending.deviceId, pending.signPk, pending.approverDeviceId, pubKey, (byte[]) pending.keyPair.publicKey, nonce, pending.nonce);
					pending.approvalHash = (byte[]) approval.first;
					pending.approvalCode = (String) approval.second;
					pending.newDevicePub = pubKey;
				}
				String state = SafeUtils.stringValue(request, "state");
				String stateValue = state == null ? "" : state;
				String approvalCode = pending.approvalCode;
				// A missing state becomes an empty string; approvalCode is null until a reveal
				// succeeds.
				pair = new Pair(stateValue, approvalCode);
			}
			return pair;
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Rethrows any Throwable unchanged, including checked ones such as those
	 * MessageDigest.getInstance declares, without wrapping them.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
