/*
 * Derives a 32-byte key from a password with Bouncy Castle's Argon2id, version 1.3. deriveKey
 * revalidates the settings and checks the salt and password. It then runs a one-time known-answer
 * test of argon2Hash, hashes the NFKC-normalized password and wipes its byte copy.
 */
package api;

import app.safe.support2.SafeUtils;
import java.text.Normalizer;

import tuples.KeyValuePair;
import kotlin.collections.ArraysKt;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;
import kotlin.jvm.internal.Intrinsics;

public final class KeyDerivation {
    public static final KeyDerivation  INSTANCE = new KeyDerivation();
    /**
     * Set once the known-answer test succeeds; volatile so other threads see it. Two threads may
     * both run the test before it is set, which only repeats work.
     */
    public static volatile boolean selfTestPassed;

    /**
     * The output length is fixed at 32 bytes regardless of the settings.
     */
    public static byte[] argon2Hash(KeyDerivation keyDerivation, byte[] password, byte[] salt, int memoryKb, int iterations, int parallelism) {
        Intrinsics.checkNotNullParameter(salt, "salt");
        Argon2Parameters params = new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id).withVersion(Argon2Parameters.ARGON2_VERSION_13).withIterations(iterations).withMemoryAsKB(memoryKb).withParallelism(parallelism).withSalt(salt).build();
        Argon2BytesGenerator generator = new Argon2BytesGenerator();
        generator.init(params);
        byte[] hash = new byte[32];
        generator.generateBytes(password, hash);
        return hash;
    }

    public final byte[] deriveKey(String password, byte[] salt, KdfParams kdfParams) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(salt, "salt");
        Intrinsics.checkNotNullParameter(kdfParams, "kdf");
        KeyValuePair[] pairs = new KeyValuePair[4];
        pairs[0] = new KeyValuePair("alg", "argon2id");
        pairs[1] = new KeyValuePair("m", (long) kdfParams.memoryKb);
        pairs[2] = new KeyValuePair("t", (long) kdfParams.iterations);
        pairs[3] = new KeyValuePair("p", (long) kdfParams.parallelism);
        // Rebuilds the settings as a map so that parseKdfParams applies its range checks;
        // out-of-range values raise InvalidDataException before any hashing.
        KdfChecks.parseKdfParams(SafeUtils.pairsToMap(pairs));
        if (salt.length != 16) {
            throw new IllegalArgumentException("sel de 16 octets attendu");
        }
        if (password.length() == 0) {
            throw new IllegalArgumentException("mot de passe vide");
        }
        // known-answer test of the Argon2id implementation, run once
        if (!selfTestPassed) {
            // Hashes a fixed input and compares it with a stored hex digest; a mismatch stops
            // derivation with IllegalStateException.
            String kat = ByteCodec.toHex(argon2Hash(this, ByteCodec.toUtf8Bytes("valdalia"), ByteCodec.toUtf8Bytes("ts1-kat-salt-016"), 256, 2, 4));
            if (!kat.equals("778bd8af866b56401739aa2d991c82e16ff2c8763cd25b1d0d4b2a1bb2ca3acc")) {
                throw new IllegalStateException("Argon2id : l\u2019implémentation ne donne pas la réponse attendue");
            }
            selfTestPassed = true;
        }
        // NFKC maps compatibility forms to one spelling, so a full-width "Ａ" and a plain "A" give
        // the same key.
        String normalized = Normalizer.normalize(password, Normalizer.Form.NFKC);
        Intrinsics.checkNotNullExpressionValue(normalized, "normalize(...)");
        byte[] utf8Bytes = ByteCodec.toUtf8Bytes(normalized);
        try {
            return argon2Hash(this, utf8Bytes, salt, kdfParams.memoryKb, kdfParams.iterations, kdfParams.parallelism);
        } finally {
            // Zeroes the UTF-8 copy whether hashing returns or throws.
            ArraysKt.fill(utf8Bytes, (byte) 0, 0, utf8Bytes.length);
        }
    }
}
