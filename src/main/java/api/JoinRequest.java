package api;

import crypto.AgreementKey;
import support.Envelope;
import app.safe.support.SecureUnlockManager;

/**
 * The fields from approverPub onward start as null or false and are set after construction. The
 * commit argument is not stored.
 */
public final class JoinRequest {
    public final String email;
    public final String id;
    public final byte[] requestId;
    public final Envelope device;
    public final SecureUnlockManager signer;
    public final AgreementKey keyPair;
    public final byte[] nonce;
    public byte[] approverPub;
    public String cid;
    public String approvalCode;
    public boolean revealed;
    public byte[] approvalHash;

    public JoinRequest(String email, String id, byte[] requestId, Envelope device, SecureUnlockManager signer, AgreementKey keyPair, byte[] nonce, byte[] commit) {
        this.email = email;
        this.id = id;
        this.requestId = requestId;
        this.device = device;
        this.signer = signer;
        this.keyPair = keyPair;
        this.nonce = nonce;
    }
}
