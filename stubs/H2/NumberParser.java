// Stand-in for kotlin.text.StringsKt.startsWith under the name the code uses.
package H2;

public final class NumberParser {
    private NumberParser() {
    }

    public static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
