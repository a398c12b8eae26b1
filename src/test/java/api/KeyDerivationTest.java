/*
 * Checks passphrase key derivation and the parsing of stored KDF parameters. Unicode spellings
 * that mean the same phrase must give one 32-byte key. Too little memory, a short salt and an
 * empty phrase must be refused. A missing field must be reported before any field that is out of
 * range.
 */
package api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class KeyDerivationTest {
    /**
     * A 16-byte salt; the refusal test shows that a copy cut to 15 bytes is rejected.
     */
    private static final byte[] SALT = "0123456789abcdef".getBytes();
    /**
     * The lowest memory the derivation accepts, with 3 passes and 1 as the last field; the
     * arguments are ordered as parseKdfParams builds them, m=65536 t=4 p=1 giving KdfParams(65536,
     * 4, 1).
     */
    private static final KdfParams LOWEST = new KdfParams(47104, 3, 1);

    @Test
    public void phraseDerivesTheSameKeyUnderEveryUnicodeForm() {
        byte[] composed = KeyDerivation.INSTANCE.deriveKey("caf\u00e9 cheval", SALT, LOWEST);
        // The same phrase written with a plain e followed by a combining acute accent must match
        // the precomposed é, so the phrase is normalized before hashing.
        byte[] decomposed = KeyDerivation.INSTANCE.deriveKey("cafe\u0301 cheval", SALT, LOWEST);
        assertEquals(32, composed.length);
        assertArrayEquals(composed, decomposed);
        // Dropping the accent changes the key, so normalization keeps accents rather than
        // stripping them.
        assertFalse(Arrays.equals(composed, KeyDerivation.INSTANCE.deriveKey("cafe cheval", SALT, LOWEST)));
    }

    @Test
    public void derivationRefusesWeakParametersShortSaltAndEmptyPhrase() {
        // 47103 is one below the floor, and the message gives the accepted range in KiB.
        InvalidDataException low = assertThrows(InvalidDataException.class,
                () -> KeyDerivation.INSTANCE.deriveKey("phrase", SALT, new KdfParams(47103, 3, 1)));
        assertEquals("kdf : m\u00e9moire de 47104 \u00e0 262144 Kio", low.getMessage());
        assertThrows(IllegalArgumentException.class,
                () -> KeyDerivation.INSTANCE.deriveKey("phrase", Arrays.copyOf(SALT, 15), LOWEST));
        assertThrows(IllegalArgumentException.class, () -> KeyDerivation.INSTANCE.deriveKey("", SALT, LOWEST));
    }

    @Test
    public void storedParametersReportAMissingFieldBeforeARangeError() throws Exception {
        Map kdf = new LinkedHashMap();
        kdf.put("alg", "argon2id");
        kdf.put("m", 1L);
        kdf.put("p", 1L);
        // Here t is absent and m=1 is also out of range, yet the error names the missing passes
        // field, so presence is checked before ranges.
        InvalidDataException missing = assertThrows(InvalidDataException.class, () -> KdfChecks.parseKdfParams(kdf));
        assertEquals("kdf : passes", missing.getMessage());
        // t=11 is just above the 3-to-10 range; m is raised to a valid value so that only t is
        // wrong.
        kdf.put("t", 11L);
        kdf.put("m", 65536L);
        assertEquals("kdf : 3 \u00e0 10 passes",
                assertThrows(InvalidDataException.class, () -> KdfChecks.parseKdfParams(kdf)).getMessage());
        kdf.put("t", 4L);
        // The map holds Long values, and they come back as the int fields of KdfParams.
        assertEquals(new KdfParams(65536, 4, 1), KdfChecks.parseKdfParams(kdf));
    }
}
