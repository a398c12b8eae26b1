// Stand-in for androidx.compose.ui.text.font.Font.
package androidx.compose.ui.text.font;

public interface Font {
}
