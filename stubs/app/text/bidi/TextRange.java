// Stand-in for androidx.compose.ui.text.TextRange (packed start/end) under the name the code uses.
package app.text.bidi;

public final class TextRange {
    public static int getMin(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int getMax(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
