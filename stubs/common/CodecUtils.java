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

    /** Outlined Compose step: ends a group, starts a replace group keyed `key`, returns its slot. */
    public static Object nextRemembered(androidx.compose.runtime.ComposerCore composer, boolean isNode, int key) {
        return A0.CodecUtils.endGroupAndRemember(composer, isNode, key);
    }
}
