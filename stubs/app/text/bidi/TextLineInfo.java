// Stand-in for androidx.compose.ui.text.ParagraphInfo (line and character ranges, top and bottom) under the name the code uses.
package app.text.bidi;

public final class TextLineInfo {
    public int startIndex;
    public int endIndex;
    public int startLineIndex;
    public int endLineIndex;
    public float top;
    public float bottom;
}
