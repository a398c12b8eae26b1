/*
 * Validates Argon2id settings and byte lengths, serializes settings with a salt into a byte
 * header, and reduces an http(s) URL to its origin. Every check fails with InvalidDataException.
 * The byte-array and parameter methods rethrow it through sneakyThrow, so they need no throws
 * clause, while normalizeHttpOrigin declares it. parseKdfParams holds the parameter ranges, and
 * KdfParams built there fit the one-byte and four-byte fields that encodeKdfParams writes.
 */
package api;

import codec.CodecUtils;
import app.safe.support2.SafeUtils;
import kotlin.text.StringsKt;
import java.net.URI;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Validation and encoding helpers for Argon2id parameters and server origins; failures surface as
 * InvalidDataException, thrown without being declared.
 */
public abstract class KdfChecks {
    public static final int VERSION;

    static {
        VERSION = 0;
        ArraysKt.asList(new String[]{"owner", "manage", "write"});
    }

    /**
     * Accepts a map with alg "argon2id" and integer m, t and p within range. For example, m=65536,
     * t=3, p=4 yields KdfParams(65536, 3, 4), while m=32768 fails the memory bound. Because each
     * value is range-checked first, the int casts keep the numbers exact.
     */
    public static KdfParams parseKdfParams(Object value) {
        try {
            Map kdf = SafeUtils.asMap(value);
            if (kdf == null) {
                throw new InvalidDataException("kdf : argon2id attendu");
            }
            if (!Intrinsics.areEqual(kdf.get("alg"), "argon2id")) {
                throw new InvalidDataException("kdf : argon2id attendu");
            }
            Long m = SafeUtils.longValue(kdf, "m");
            if (m == null) {
                throw new InvalidDataException("kdf : m\u00e9moire");
            }
            long memory = m.longValue();
            Long t = SafeUtils.longValue(kdf, "t");
            if (t == null) {
                throw new InvalidDataException("kdf : passes");
            }
            long passes = t.longValue();
            Long p = SafeUtils.longValue(kdf, "p");
            if (p == null) {
                throw new InvalidDataException("kdf : parall\u00e9lisme");
            }
            long parallelism = p.longValue();
            if (memory < 47104L || memory > 262144L) {
                throw new InvalidDataException("kdf : m\u00e9moire de 47104 \u00e0 262144 Kio");
            }
            if (passes < 3L || passes > 10L) {
                throw new InvalidDataException("kdf : 3 \u00e0 10 passes");
            }
            if (parallelism < 1L || parallelism > 8L) {
                throw new InvalidDataException("kdf : parall\u00e9lisme de 1 \u00e0 8");
            }
            return new KdfParams((int) memory, (int) passes, (int) parallelism);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fails with a message naming the expected length, e.g. "16 octets attendus" when length is 16
     * and bytes has 15 entries.
     */
    public static void requireLength(int length, byte[] bytes) {
        try {
            Intrinsics.checkNotNullParameter(bytes, "b");
            if (bytes.length != length) {
                String message = length + " octets attendus";
                Intrinsics.checkNotNullParameter(message, "msg");
                throw new InvalidDataException(message);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void requireSalt(byte[] salt) {
        Intrinsics.checkNotNullParameter(salt, "b");
        requireLength(16, salt);
    }

    /**
     * Writes, in order: length-prefixed UTF-8 "argon2id", memory and iterations as four-byte
     * fields, parallelism as one byte, then the 16 salt bytes. Parallelism fits the one-byte field
     * when it came through parseKdfParams, which caps it at 8.
     */
    public static byte[] encodeKdfParams(KdfParams kdfParams, byte[] salt) {
        try {
            if (salt.length != 16) {
                throw new InvalidDataException("sel de 16 octets attendu");
            }
            return ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("argon2id"), ByteCodec.encodeU32(kdfParams.memoryKb), ByteCodec.encodeU32(kdfParams.iterations), ByteCodec.encodeU8(kdfParams.parallelism), salt);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String normalizeHttpOrigin(String url) throws InvalidDataException {
        Intrinsics.checkNotNullParameter(url, "url");
        URI uri;
        try {
             uri = new URI(StringsKt.trim(url).toString());
        }catch (Exception e){
            throw new InvalidDataException("adresse invalide");
        }
        String scheme = uri.getScheme();
        // Inputs without a scheme, such as "example.com", are rejected here.
        if (scheme == null) {
            throw new InvalidDataException("adresse http(s) attendue");
        }
        String lowerScheme = scheme.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerScheme, "toLowerCase(...)");
        if (!lowerScheme.equals("https")) {
            if (lowerScheme.equals("http")) {
            } else {
                throw new InvalidDataException("adresse http(s) attendue");
            }
        }
        String host = uri.getHost();
        // getHost is null when no server host can be parsed, e.g. for the opaque form
        // "https:opaque".
        if (host == null) {
            throw new InvalidDataException("adresse invalide");
        }
        Locale locale = Locale.ROOT;
        String lowerHost = host.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerHost, "toLowerCase(...)");
        int port = uri.getPort();
        // A port equal to the scheme default (443 or 80) is omitted, so both spellings give the
        // same origin; -1 means no port was written.
        int defaultPort = lowerScheme.equals("https") ? 443 : 80;

        return lowerScheme + "://" + lowerHost + (port != -1 && port != defaultPort ? CodecUtils.concatWithInt(":", port) : "");
    }

    // InvalidDataException is checked; it is rethrown here without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
