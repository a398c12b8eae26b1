package api;

import codec.CodecUtils;
import app.safe.support2.SafeUtils;
import kotlin.text.StringsKt;
import java.net.URI;
import java.util.Locale;
import java.util.Map;
import collections.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Validation and encoding helpers for Argon2id parameters and server origins; failures surface as
 * UpdateException, thrown without being declared.
 */
public abstract class KdfChecks {
    public static final int VERSION;

    static {
        VERSION = 0;
        ArrayUtils.asList(new String[]{"owner", "manage", "write"});
    }

    /**
     * Accepts only a map with alg "argon2id" and numeric m, t and p. A missing field is reported
     * before any range error. Every failure, including a non-map argument, is rethrown as is.
     */
    public static KdfParams parseKdfParams(Object obj) {
        try {
            Map asMap = SafeUtils.asMap(obj);
            if (asMap == null) {
                throw new UpdateException("kdf : argon2id attendu");
            }
            if (!Intrinsics.areEqual(asMap.get("alg"), "argon2id")) {
                throw new UpdateException("kdf : argon2id attendu");
            }
            Long longValue2 = SafeUtils.longValue2(asMap, "m");
            if (longValue2 == null) {
                throw new UpdateException("kdf : m\u00e9moire");
            }
            long longValue = longValue2.longValue();
            Long longValue22 = SafeUtils.longValue2(asMap, "t");
            if (longValue22 == null) {
                throw new UpdateException("kdf : passes");
            }
            long longValue3 = longValue22.longValue();
            Long longValue23 = SafeUtils.longValue2(asMap, "p");
            if (longValue23 == null) {
                throw new UpdateException("kdf : parall\u00e9lisme");
            }
            long longValue4 = longValue23.longValue();
            // The ranges are checked before the int casts below; 262144 fits in an int, so the
            // casts cannot truncate.
            if (longValue < 47104L || longValue > 262144L) {
                throw new UpdateException("kdf : m\u00e9moire de 47104 \u00e0 262144 Kio");
            }
            if (longValue3 < 3L || longValue3 > 10L) {
                throw new UpdateException("kdf : 3 \u00e0 10 passes");
            }
            if (longValue4 < 1L || longValue4 > 8L) {
                throw new UpdateException("kdf : parall\u00e9lisme de 1 \u00e0 8");
            }
            return new KdfParams((int) longValue, (int) longValue3, (int) longValue4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The expected length comes first and the array second.
     */
    public static void requireLength(int length, byte[] bytes) {
        try {
            Intrinsics.checkNotNullParameter(bytes, "b");
            if (bytes.length != length) {
                String message = length + " octets attendus";
                Intrinsics.checkNotNullParameter(message, "msg");
                throw new UpdateException(message);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void requireSalt(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "b");
        requireLength(16, bArr);
    }

    /**
     * Layout: length-prefixed "argon2id", then memory and passes as u32, then parallelism as a
     * single byte (at most 8 once parsed), then the 16-byte salt.
     */
    public static byte[] encodeKdfParams(KdfParams kdfParams, byte[] bArr) {
        try {
            if (bArr.length != 16) {
                throw new UpdateException("sel de 16 octets attendu");
            }
            return ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("argon2id"), ByteCodec.encodeU32(kdfParams.memoryKb), ByteCodec.encodeU32(kdfParams.iterations), ByteCodec.encodeU8(kdfParams.parallelism), bArr);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String normalizeHttpOrigin(String url) throws UpdateException {
        Intrinsics.checkNotNullParameter(url, "url");
        URI uri;
        try {
             uri = new URI(StringsKt.trim(url).toString());
        }catch (Exception e){
            throw new UpdateException("adresse invalide");
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            throw new UpdateException("adresse http(s) attendue");
        }
        Locale ROOT  = Locale.ROOT;
        String lowerCase = scheme.toLowerCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (!lowerCase.equals("https")) {
            if (lowerCase.equals("http")) {
            } else {
                throw new UpdateException("adresse http(s) attendue");
            }
        }
        String host = uri.getHost();
        if (host == null) {
            throw new UpdateException("adresse invalide");
        }
        Locale locale = Locale.ROOT;
        String lowerCase2 = host.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        int port = uri.getPort();
        // The port is kept only when it is given explicitly and differs from the scheme default;
        // getPort returns -1 when none is given.
        int defaultPort = lowerCase.equals("https") ? 443 : 80;

        return lowerCase + "://" + lowerCase2 + (port != -1 && port != defaultPort ? CodecUtils.concatWithInt(":", port) : "");
    }

    // UpdateException is checked; it is rethrown here without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
