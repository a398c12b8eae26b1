// Stand-in for kotlin.text.StringsKt (startsWith, toLongOrNull) under the obfuscated member names.
package H2;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    public static boolean e0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static Long g0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
