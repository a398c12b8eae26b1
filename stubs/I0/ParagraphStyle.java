// Stand-in for androidx.compose.ui.text.TextStyle under the name the code uses.
package I0;

public interface ParagraphStyle {
}
