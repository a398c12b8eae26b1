// Stand-in for androidx.compose.ui.text.font.FontFamily.
package androidx.compose.ui.text.font;

public interface FontFamily {
}
