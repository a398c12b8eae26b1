// Stand-in for kotlin.text.StringsKt.startsWith under the name the code uses.
package text;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
