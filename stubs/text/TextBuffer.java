// Stand-in for androidx.compose.ui.text.AnnotatedString (its text) under the name the code uses.
package text;

public final class TextBuffer {
    public final String text;

    public TextBuffer(String text) {
        this.text = text;
    }

    public TextBuffer subSequence(int start, int end) {
        return new TextBuffer(text.substring(start, end));
    }

    @Override
    public String toString() {
        return text;
    }
}
