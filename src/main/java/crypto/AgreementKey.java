package crypto;

import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

/** An X25519 key-agreement key made from a 32-byte secret, with its public key. */
public final class AgreementKey {
    private final X25519PrivateKeyParameters secret;
    public final byte[] publicKey;

    public AgreementKey(byte[] secret) {
        this.secret = new X25519PrivateKeyParameters(secret, 0);
        this.publicKey = this.secret.generatePublicKey().getEncoded();
    }

    /** The raw X25519 secret shared with the owner of peerPublicKey. */
    public byte[] agree(byte[] peerPublicKey) {
        X25519Agreement agreement = new X25519Agreement();
        agreement.init(secret);
        byte[] shared = new byte[agreement.getAgreementSize()];
        agreement.calculateAgreement(new X25519PublicKeyParameters(peerPublicKey, 0), shared, 0);
        return shared;
    }
}
