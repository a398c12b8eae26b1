package style;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;

/**
 * Two roles under one name: the big-text style of a notification (content = the expanded text),
 * and the account's key-agreement key pair made from a 32-byte secret (content = its public key).
 */
public final class BigTextStyle {
    public Object content;
    public final X25519PrivateKeyParameters privateKey;

    public BigTextStyle() {
        this.privateKey = null;
    }

    public BigTextStyle(byte[] secret) {
        api.KdfChecks.requireLength(32, secret);
        this.privateKey = new X25519PrivateKeyParameters(secret, 0);
        this.content = privateKey.generatePublicKey().getEncoded();
    }
}
