// Stand-in for kotlin.text.StringsKt.toLongOrNull under the name the code uses.
package numbers;

public final class NumberParser {
    private NumberParser() {
    }

    public static Long parseOrNull(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }
}
