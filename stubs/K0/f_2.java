// Stand-in for the word boundary finder of the accessibility iterators (e = its BreakIterator) under the obfuscated name the code uses.
package K0;

import java.text.BreakIterator;

public final class f_2 {
    public final Object e;
    public final CharSequence text;

    public f_2(CharSequence text) {
        this.text = text;
        BreakIterator it = BreakIterator.getWordInstance();
        it.setText(text.toString());
        this.e = it;
    }

    /** checkOffsetIsValid: the offset must lie within the text. */
    public void a(int offset) {
        if (offset < 0 || offset > text.length()) {
            throw new IllegalArgumentException("Invalid offset: " + offset + ". Valid range is [0 , " + text.length() + "]");
        }
    }
}
