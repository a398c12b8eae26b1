// Stand-in for the outlined string-building helper that the compiler placed under this name.
package platform;

public final class CodecUtils {
    private CodecUtils() {
    }

    public static String finish(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
