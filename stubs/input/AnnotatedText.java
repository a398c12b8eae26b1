// Stand-in for androidx.compose.ui.text.input.TextFieldValue (text and packed selection) under the name the code uses.
package input;

public final class AnnotatedText {
    public final text.TextBuffer text;
    public final long selection;

    public AnnotatedText(text.TextBuffer text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
