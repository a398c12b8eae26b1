package app.auth3;

import api.ApiClient;
import api.ByteCodec;
import api.Connection;
import api.VaultSession;
import app.auth2.VaultManager;
import app.safe.support.ApprovalResult;
import app.safe.support2.SafeUtils;

import java.security.SecureRandom;
import java.util.Map;

/**
 * Polls the status of the pending device-approval request, derives the approval data once an
 * answer arrives and sends the reveal step when the request is answered.
 */
public final class ApprovalCoroutine extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VaultManager session;

    public ApprovalCoroutine(VaultManager session, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.session = session;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object obj, kotlin.coroutines.Continuation completion) {
        return new ApprovalCoroutine(this.session, completion);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ApprovalCoroutine resolved = ((ApprovalCoroutine) d((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2));
        return resolved.l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        app.wrap.Y_2.L(obj);
        VaultSession vaultSession = this.session.session;
        kotlin.jvm.internal.Intrinsics.checkNotNull(vaultSession);
        tuples.KeyValuePair pair;
        // The lock is held across the status post, the derivation and the reveal post. Other users
        // of the same session therefore never see the pending request half updated.
        synchronized (vaultSession) {
            Connection pending = vaultSession.pendingDeviceRequest;
            if (pending == null) {
                // Having no request pending is an error here, not the "pending" state.
                throw new IllegalStateException("Aucune demande d\u2019approbation en cours.");
            }
            ApiClient client = vaultSession.apiClient;
            String pendingUrl = pending.url;
            tuples.KeyValuePair[] statusQuery = new tuples.KeyValuePair[1];
            // The status query is signed over an empty payload, while reveal signs the callback
            // bytes followed by the hash.
            String approvalSignature = vaultSession.approvalSignature(pending, "status", new byte[0]);
            statusQuery[0] = new tuples.KeyValuePair("sig", approvalSignature);
            Map status = client.postDeviceRequest(pendingUrl, "status", SafeUtils.pairsToMap(statusQuery));
            Map answer = SafeUtils.mapValue(status, "answer");
            // The derivation runs at most once per request. Once ciphertext is set, later polls
            // that still carry an answer skip it.
            if (answer != null && pending.ciphertext == null) {
                SecureRandom secureRandom = ByteCodec.random;
                Map approver = SafeUtils.mapValue(answer, "approver");
                kotlin.jvm.internal.Intrinsics.checkNotNull(approver);
                String approverId = SafeUtils.stringValue(approver, "id");
                kotlin.jvm.internal.Intrinsics.checkNotNull(approverId);
                byte[] encodedPub = ByteCodec.decodeBase64Url(approverId);
                String pubB64 = SafeUtils.stringValue(answer, "pub");
                kotlin.jvm.internal.Intrinsics.checkNotNull(pubB64);
                byte[] pubBytes = ByteCodec.decodeBase64Url(pubB64);
                String baseUrl = vaultSession.apiClient.baseUrl;
                byte[] data = pending.data;
                String accountName = pending.accountName;
                byte[] storeBytes = (byte[]) pending.store.a;
                byte[] encodedPub2 = (byte[]) pending.cipher.aux;
                byte[] callbackBytes = (byte[]) pending.callback.publicKey;
                byte[] hash = pending.hash;
                String nonce = SafeUtils.stringValue(answer, "nonce");
                kotlin.jvm.internal.Intrinsics.checkNotNull(nonce);
                ApprovalResult approval = SafeUtils.buildApproval(baseUrl, data, accountName, storeBytes,
                        encodedPub2, encodedPub, callbackBytes, pubBytes, hash, ByteCodec.decodeBase64Url(nonce));
                pending.ciphertext = (byte[]) approval.first;
                pending.cipherAlgorithm = (String) approval.second;
                // salt is set to the decoded "pub" of the answer, the same bytes passed to
                // buildApproval.
                pending.salt = pubBytes;
            }
            String state = SafeUtils.stringValue(status, "state");
            // A missing state counts as "pending", so the caller gets ("pending", algorithm).
            if (state == null) {
                state = "pending";
            }
            // locked makes reveal a one-time step. It is set only after the reveal post returns,
            // so a post that throws leaves it false and a later poll retries.
            if (state.equals("answered") && !pending.locked) {
                ApiClient revealClient = vaultSession.apiClient;
                String url = pending.url;
                SecureRandom secureRandom = ByteCodec.random;
                tuples.KeyValuePair[] revealQuery = new tuples.KeyValuePair[3];
                String pubText = ByteCodec.encodeBase64Url((byte[]) pending.callback.publicKey);
                revealQuery[0] = new tuples.KeyValuePair("pub", pubText);
                String nonceText = ByteCodec.encodeBase64Url(pending.hash);
                revealQuery[1] = new tuples.KeyValuePair("nonce", nonceText);
                // The signed payload is the same two values that are sent as "pub" and "nonce", in
                // that order.
                byte[] concatenated = ByteCodec.concat((byte[]) pending.callback.publicKey, pending.hash);
                String revealSignature = vaultSession.approvalSignature(pending, "reveal", concatenated);
                revealQuery[2] = new tuples.KeyValuePair("sig", revealSignature);
                revealClient.postDeviceRequest(url, "reveal", SafeUtils.pairsToMap(revealQuery));
                pending.locked = true;
                String algorithm = pending.cipherAlgorithm;
                pair = new tuples.KeyValuePair("revealed", algorithm);
            } else {
                String algorithm = pending.cipherAlgorithm;
                pair = new tuples.KeyValuePair(state, algorithm);
            }
        }
        // Returns (state, algorithm), or ("revealed", algorithm) on the poll that sent reveal. The
        // algorithm is null until an answer has been derived.
        return pair;
    }
}
