package api;

import app.safe.support2.SafeUtils;
import java.security.SecureRandom;
import java.text.Normalizer;

import tuples.KeyValuePair;
import collections.ByteArrayUtils;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;
import kotlin.jvm.internal.Intrinsics;

/**
 * Derives 32-byte keys from passwords with Bouncy Castle's Argon2id.
 */
public final class KeyDerivation {
    public static final KeyDerivation  INSTANCE = new KeyDerivation();
    /**
     * Volatile so other threads see the passed test. Two threads may both run it first; each run
     * computes the same result.
     */
    public static volatile boolean selfTestPassed;

    /**
     * Type 2 is Argon2id and version 19 is 0x13 in Bouncy Castle's constants.
     */
    public static byte[] argon2Hash(KeyDerivation keyDerivation, byte[] bArr, byte[] bArr2, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(bArr2, "salt");
        Argon2Parameters argon2ParametersBuild = new Argon2Parameters.Builder(2).withVersion(19).withIterations(i2).withMemoryAsKB(i).withParallelism(i3).withSalt(bArr2).build();
        Argon2BytesGenerator argon2BytesGenerator = new Argon2BytesGenerator();
        argon2BytesGenerator.init(argon2ParametersBuild);
        byte[] bArr3 = new byte[32];
        argon2BytesGenerator.generateBytes(bArr, bArr3);
        return bArr3;
    }

    /**
     * Applies the same parameter ranges as stored parameters, then requires a 16-byte salt and a
     * non-empty password.
     */
    public final byte[] deriveKey(String str, byte[] bArr, KdfParams kdfParams) {
        Intrinsics.checkNotNullParameter(str, "password");
        Intrinsics.checkNotNullParameter(bArr, "salt");
        Intrinsics.checkNotNullParameter(kdfParams, "kdf");
        int i = KdfChecks.VERSION;
        KeyValuePair[] pairArr = new KeyValuePair[4];
        pairArr[0] = new KeyValuePair("alg", "argon2id");
        Long lValueOf = (long) kdfParams.memoryKb;
        pairArr[1] = new KeyValuePair("m", lValueOf);
        Long lValueOf2 = (long) kdfParams.iterations;
        pairArr[2] = new KeyValuePair("t", lValueOf2);
        Long lValueOf3 = (long) kdfParams.parallelism;
        pairArr[3] = new KeyValuePair("p", lValueOf3);
        KdfChecks.parseKdfParams(SafeUtils.pairsToMap(pairArr));
        if (bArr.length != 16) {
            throw new IllegalArgumentException("sel de 16 octets attendu");
        }
        if (str.length() == 0) {
            throw new IllegalArgumentException("mot de passe vide");
        }
        // known-answer test of the Argon2id implementation, run once
        if (!selfTestPassed) {
            // These test parameters lie below the accepted ranges on purpose and bypass
            // parseKdfParams.
            String str2 = ByteCodec.toHex(argon2Hash(this, ByteCodec.toUtf8Bytes("valdalia"), ByteCodec.toUtf8Bytes("ts1-kat-salt-016"), 256, 2, 4));
            if (!str2.equals("778bd8af866b56401739aa2d991c82e16ff2c8763cd25b1d0d4b2a1bb2ca3acc")) {
                throw new IllegalStateException("Argon2id : l\u2019implémentation ne donne pas la réponse attendue");
            }
            selfTestPassed = true;
        }
        SecureRandom secureRandom = ByteCodec.random;
        // Under NFKC, composed, decomposed and compatibility forms of the same password derive the
        // same key.
        String strNormalize = Normalizer.normalize(str, Normalizer.Form.NFKC);
        Intrinsics.checkNotNullExpressionValue(strNormalize, "normalize(...)");
        byte[] utf8Bytes = ByteCodec.toUtf8Bytes(strNormalize);
        try {
            return argon2Hash(this, utf8Bytes, bArr, kdfParams.memoryKb, kdfParams.iterations, kdfParams.parallelism);
        } finally {
            ByteArrayUtils.clear(utf8Bytes);
        }
    }
}
