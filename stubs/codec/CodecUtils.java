// Stand-in for the outlined string-building helpers that the compiler placed under this name.
package codec;

public final class CodecUtils {
    private CodecUtils() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatWithInt(String a, int b) {
        return a + b;
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
