package api;

import crypto.AgreementKey;

/**
 * A request this phone answered, kept until it is approved or refused: the new device's id, sign
 * key and commit, this phone's agreement key and nonce, and, once the reveal checked out, the new
 * device's agreement key, the approval hash and the code.
 */
public final class PendingDeviceRequest {
    public final String id;
    public final byte[] requestId;
    public final byte[] commit;
    public final byte[] deviceId;
    public final byte[] signPk;
    public final String name;
    public final String kind;
    public final String email;
    public final byte[] approverDeviceId;
    public final AgreementKey keyPair;
    public final byte[] nonce;
    public byte[] newDevicePub;
    public byte[] approvalHash;
    public String approvalCode;

    public PendingDeviceRequest(String id, byte[] requestId, byte[] commit, byte[] deviceId, byte[] signPk, String name, String kind,
            String email, byte[] approverDeviceId, AgreementKey keyPair, byte[] nonce, boolean revealed) {
        this.id = id;
        this.requestId = requestId;
        this.commit = commit;
        this.deviceId = deviceId;
        this.signPk = signPk;
        this.name = name;
        this.kind = kind;
        this.email = email;
        this.approverDeviceId = approverDeviceId;
        this.keyPair = keyPair;
        this.nonce = nonce;
    }
}
