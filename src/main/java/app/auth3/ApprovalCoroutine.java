package app.auth3;

import api.ApiClient;
import api.ByteCodec;
import api.JoinRequest;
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
    public final VaultManager vault;

    public ApprovalCoroutine(VaultManager vault, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.vault = vault;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object obj, kotlin.coroutines.Continuation completion) {
        return new ApprovalCoroutine(this.vault, completion);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ApprovalCoroutine resolved = ((ApprovalCoroutine) d((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2));
        return resolved.l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        app.wrap.Y_2.L(obj);
        VaultSession vaultSession = this.vault.session;
        kotlin.jvm.internal.Intrinsics.checkNotNull(vaultSession);
        tuples.KeyValuePair pair;
        // The lock is held across the status post, the derivation and the reveal post. Other users
        // of the same session therefore never see the pending request half updated.
        synchronized (vaultSession) {
            JoinRequest pending = vaultSession.pendingDeviceRequest;
            if (pending == null) {
                // Having no request pending is an error here, not the "pending" state.
                throw new IllegalStateException("Aucune demande d\u2019approbation en cours.");
            }
            ApiClient client = vaultSession.apiClient;
            String pendingUrl = pending.id;
            tuples.KeyValuePair[] statusQuery = new tuples.KeyValuePair[1];
            // The status query is signed over an empty payload, while reveal signs the keyPair
            // bytes followed by the nonce.
            String approvalSignature = vaultSession.approvalSignature(pending, "status", new byte[0]);
            statusQuery[0] = new tuples.KeyValuePair("sig", approvalSignature);
            Map status = client.postDeviceRequest(pendingUrl, "status", SafeUtils.pairsToMap(statusQuery));
            Map answer = SafeUtils.mapValue(status, "answer");
            // The derivation runs at most once per request. Once approvalHash is set, later polls
            // that still carry an answer skip it.
            if (answer != null && pending.approvalHash == null) {
                SecureRandom secureRandom = ByteCodec.random;
                Map approver = SafeUtils.mapValue(answer, "approver");
                kotlin.jvm.internal.Intrinsics.checkNotNull(approver);
                String approverId = SafeUtils.stringValue(approver, "id");
                kotlin.jvm.internal.Intrinsics.checkNotNull(approverId);
                byte[] approverIdBytes = ByteCodec.decodeBase64Url(approverId);
                String pubB64 = SafeUtils.stringValue(answer, "pub");
                kotlin.jvm.internal.Intrinsics.checkNotNull(pubB64);
                byte[] approverPub = ByteCodec.decodeBase64Url(pubB64);
                String baseUrl = vaultSession.apiClient.baseUrl;
                byte[] data = pending.requestId;
                String accountName = pending.email;
                byte[] deviceIdBytes = (byte[]) pending.device.value;
                byte[] signPk = (byte[]) pending.signer.aux;
                byte[] devicePub = (byte[]) pending.keyPair.publicKey;
                byte[] hash = pending.nonce;
                String nonce = SafeUtils.stringValue(answer, "nonce");
                kotlin.jvm.internal.Intrinsics.checkNotNull(nonce);
                ApprovalResult approval = SafeUtils.buildApproval(baseUrl, data, accountName, deviceIdBytes,
                        signPk, approverIdBytes, devicePub, approverPub, hash, ByteCodec.decodeBase64Url(nonce));
                pending.approvalHash = (byte[]) approval.first;
                pending.approvalCode = (String) approval.second;
                // approverPub is set to the decoded "pub" of the answer, the same bytes passed to
                // buildApproval.
                pending.approverPub = approverPub;
            }
            String state = SafeUtils.stringValue(status, "state");
            // A missing state counts as "pending", so the caller gets ("pending", algorithm).
            if (state == null) {
                state = "pending";
            }
            // revealed makes reveal a one-time step. It is set only after the reveal post returns,
            // so a post that throws leaves it false and a later poll retries.
            if (state.equals("answered") && !pending.revealed) {
                ApiClient revealClient = vaultSession.apiClient;
                String url = pending.id;
                SecureRandom secureRandom = ByteCodec.random;
                tuples.KeyValuePair[] revealQuery = new tuples.KeyValuePair[3];
                String pubText = ByteCodec.encodeBase64Url((byte[]) pending.keyPair.publicKey);
                revealQuery[0] = new tuples.KeyValuePair("pub", pubText);
                String nonceText = ByteCodec.encodeBase64Url(pending.nonce);
                revealQuery[1] = new tuples.KeyValuePair("nonce", nonceText);
                // The signed payload is the same two values that are sent as "pub" and "nonce", in
                // that order.
                byte[] concatenated = ByteCodec.concat((byte[]) pending.keyPair.publicKey, pending.nonce);
                String revealSignature = vaultSession.approvalSignature(pending, "reveal", concatenated);
                revealQuery[2] = new tuples.KeyValuePair("sig", revealSignature);
                revealClient.postDeviceRequest(url, "reveal", SafeUtils.pairsToMap(revealQuery));
                pending.revealed = true;
                String algorithm = pending.approvalCode;
                pair = new tuples.KeyValuePair("revealed", algorithm);
            } else {
                String algorithm = pending.approvalCode;
                pair = new tuples.KeyValuePair(state, algorithm);
            }
        }
        // Returns (state, algorithm), or ("revealed", algorithm) on the poll that sent reveal. The
        // algorithm is null until an answer has been derived.
        return pair;
    }
}
