// Stand-in for the outlined string-concatenation helpers that the compiler placed under this name.
package app.common;

public final class CodecUtils {
    private CodecUtils() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
