package app.safe.support;

/** A device approval as both devices build it: first = transcript hash, second = code shown to the user. */
public final class ApprovalResult extends tuples.KeyValuePair {
    public ApprovalResult(byte[] hash, String code) {
        super(hash, code);
    }
}
