/*
 * Static helpers for binary wire formats: unpadded base64url and base32 codecs, hex output, strict
 * UTF-8 decoding, big-endian fixed-width integer encoders, 16-bit length prefixes, byte
 * concatenation, constant-time comparison and random values. The base64url encoder and decoder
 * share one alphabet, and the decoder uses a reverse lookup table built once in the static
 * initializer. Both random helpers draw from one shared SecureRandom. Length prefixing runs a
 * string through the UTF-8 encoder, then the 16-bit prefixer, which joins prefix and data with
 * concat.
 */
package api;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import kotlin.text.Charsets;

public abstract class ByteCodec {
    private static final String b64urlAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    /**
     * Maps an ASCII code to its 6-bit base64url value, or -1 for any character outside the
     * alphabet.
     */
    public static final int[] decodeTable;
    public static final SecureRandom random;
    
    static {
        // Every slot starts at -1 so the decoder can reject any ASCII character not in the
        // alphabet with a single lookup.
        int[] arr = new int[128];
        for (int i = 0; i < 128; i++) {
            arr[i] = -1;
        }
        for (int i = 0; i < b64urlAlphabet.length(); i++) {
            arr[b64urlAlphabet.charAt(i)] = i;
        }
        decodeTable = arr;
        random = new SecureRandom();
    }
    
    // Unpadded base64url encoding.
    public static String encodeBase64Url(byte[] b) {
        // Capacity is the exact unpadded output length, for example 1 byte gives (4+2)/3 = 2
        // characters and 2 bytes give 3.
        StringBuilder sb = new StringBuilder((b.length * 4 + 2) / 3);
        int pos = 0;
        // Whole 3-byte groups become 4 characters, and the masks undo Java's sign extension of
        // bytes.
        while (pos + 2 < b.length) {
            int chunk = (b[pos] & 0xFF) << 16 | (b[pos + 1] & 0xFF) << 8 | (b[pos + 2] & 0xFF);
            sb.append(b64urlAlphabet.charAt(chunk >>> 18));
            sb.append(b64urlAlphabet.charAt((chunk >>> 12) & 0x3F));
            sb.append(b64urlAlphabet.charAt((chunk >>> 6) & 0x3F));
            sb.append(b64urlAlphabet.charAt(chunk & 0x3F));
            pos += 3;
        }
        // A leftover single byte emits 2 characters and a leftover pair emits 3, with no '='
        // padding either way.
        if (pos < b.length) {
            boolean hasSecond = pos + 1 < b.length;
            int chunk = (hasSecond ? (b[pos + 1] & 0xFF) : 0) << 8 | (b[pos] & 0xFF) << 16;
            sb.append(b64urlAlphabet.charAt(chunk >>> 18));
            sb.append(b64urlAlphabet.charAt((chunk >>> 12) & 0x3F));
            if (hasSecond) {
                sb.append(b64urlAlphabet.charAt((chunk >>> 6) & 0x3F));
            }
        }
        return sb.toString();
    }
    
    public static byte[] concat(byte[]... arrays) {
        int total = 0;
        for (byte[] arr : arrays) {
            total += arr.length;
        }
        byte[] result = new byte[total];
        int pos = 0;
        for (byte[] arr : arrays) {
            System.arraycopy(arr, 0, result, pos, arr.length);
            pos += arr.length;
        }
        return result;
    }
    
    // Compares without returning early so timing does not depend on the contents.
    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        // Only a length mismatch returns early; equal-length arrays are always scanned in full.
        if (a.length != b.length) return false;
        int diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff |= (a[i] ^ b[i]);
        }
        return diff == 0;
    }
    
    public static String decodeUtf8(byte[] bytes) {
        try {
            CharsetDecoder decoder = Charsets.UTF_8.newDecoder();
            // REPORT makes bad UTF-8 throw a checked CharacterCodingException instead of inserting
            // replacement characters, and rethrow passes it on unchecked.
            decoder.onMalformedInput(CodingErrorAction.REPORT);
            decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
            return decoder.decode(ByteBuffer.wrap(bytes)).toString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking gives 0..255, so each byte becomes exactly two lowercase hex digits, for
            // example -1 becomes "ff".
            String formatted = String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(b & 0xFF)}, 1));
            sb.append(formatted);
        }
        return sb.toString();
    }
    
    public static byte[] lengthPrefixedUtf8(String s) {
        return prefixU16(toUtf8Bytes(s));
    }
    
    public static byte[] prefixU16(byte[] data) {
        int len = data.length;
        if (len < 0 || len >= 65536) {
            throw new IllegalArgumentException("u16");
        }
        byte[] prefix = new byte[2];
        // Big-endian length, so 300 bytes of data get the prefix 0x01 0x2C.
        prefix[0] = (byte) (len >>> 8);
        prefix[1] = (byte) len;
        return concat(prefix, data);
    }
    
    public static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }
    
    public static byte[] encodeU32(int value) {
        long v = (long) value;
        // Negative ints are rejected, so only values from 0 to 2^31-1 get through.
        if (v < 0 || v >= 4294967296L) {
            throw new IllegalArgumentException("u32");
        }
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (v >>> 24);
        bytes[1] = (byte) (v >>> 16);
        bytes[2] = (byte) (v >>> 8);
        bytes[3] = (byte) v;
        return bytes;
    }
    
    public static byte[] encodeU64(long ms) {
        // The upper bound is 2^53 - 1; the value is written as 8 big-endian bytes.
        if (ms < 0 || ms > 9007199254740991L) {
            throw new IllegalArgumentException("u64");
        }
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (ms >>> (8 * (7 - i)));
        }
        return bytes;
    }
    
    public static byte[] encodeU8(int value) {
        if (value < 0 || value >= 256) {
            throw new IllegalArgumentException("u8");
        }
        byte[] bytes = new byte[1];
        bytes[0] = (byte) value;
        return bytes;
    }
    
    public static byte[] decodeBase64Url(String s) {
        // A length of 4k+1 leaves 6 bits, too few for a byte, so it can never be valid; '='
        // padding is rejected by the table lookup.
        if (s.length() % 4 == 1) {
            throw new IllegalArgumentException("base64url invalide");
        }
        int maxLen = (s.length() * 3) / 4;
        byte[] out = new byte[maxLen];
        int outPos = 0;
        int bitBuffer = 0;
        int bitCount = 0;
        for (char c : s.toCharArray()) {
            int v = (c >= 128) ? -1 : decodeTable[c];
            if (v < 0) {
                throw new IllegalArgumentException("base64url invalide");
            }
            // Only the newest 16 bits are kept, which is enough because at most 13 bits are
            // pending before a byte is taken out.
            bitBuffer = ((bitBuffer << 6) | v) & 0xFFFF;
            bitCount += 6;
            if (bitCount >= 8) {
                bitCount -= 8;
                out[outPos++] = (byte) (bitBuffer >>> bitCount);
            }
        }
        // Leftover bits must be zero for a canonical encoding.
        if (bitCount != 0 && ((bitBuffer & ((1 << bitCount) - 1)) != 0)) {
            throw new IllegalArgumentException("base64url non canonique");
        }
        return outPos == out.length ? out : Arrays.copyOf(out, outPos);
    }
    
    public static byte[] decodeBase32(String s) {
        // Input is uppercased, then whitespace, '=' and '-' are stripped, so grouped or padded
        // forms decode the same.
        String normalized = s.toUpperCase(Locale.ROOT);
        Pattern separators = Pattern.compile("[\\s=\\-]");
        normalized = separators.matcher(normalized).replaceAll("");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int bitBuffer = 0;
        int bitCount = 0;
        for (char c : normalized.toCharArray()) {
            int idx = StringsKt.indexOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", c, 0, false);
            if (idx < 0) {
                throw new IllegalArgumentException("base32 invalide");
            }
            // Same shift-and-emit scheme as base64url but 5 bits per symbol; "MY" gives 12 then
            // 24, 408 over 10 bits, and one byte 102. Leftover bits are dropped unchecked.
            bitBuffer = ((bitBuffer << 5) | idx) & 0xFFFF;
            bitCount += 5;
            if (bitCount >= 8) {
                bitCount -= 8;
                out.write((bitBuffer >>> bitCount) & 0xFF);
            }
        }
        return out.toByteArray();
    }
    
    // Uniform value in [0, bound) by rejection sampling over the unsigned 32-bit range.
    public static int nextRandomBelow(int bound) {
        if (!(bound > 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long max = 4294967296L;
        // Limit is the largest multiple of bound not above 2^32, so the modulo is unbiased; for
        // bound 3 the limit is 4294967295 and only that one value is redrawn.
        long limit = (max / bound) * bound;
        long candidate;
        do {
            candidate = random.nextInt() & 0xFFFFFFFFL;
        } while (candidate >= limit);
        return (int) (candidate % bound);
    }
    
    public static byte[] toUtf8Bytes(String s) {
        return s.getBytes(Charsets.UTF_8);
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
