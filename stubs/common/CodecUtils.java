// Stand-in for the outlined string-building helpers that the compiler placed under this name.
package common;

public final class CodecUtils {
    private CodecUtils() {
    }

    public static String join(String a, int b, String c) {
        return a + b + c;
    }

    public static String joinStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder builderOf(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** Reached only with a transform, which no caller passes; the caller throws right after. */
    public static void accept(Object element) {
    }
}
