// Stand-in for the outlined string-building helper that the compiler placed under this name.
package core;

public final class CodecUtils {
    private CodecUtils() {
    }

    public static String append(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
