// Stand-in for the foundation Spacer composable under the name the code uses.
package layout;

public final class Spacers {
    public static void spacer(Object composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.ui.platform.UiKit.spacer(modifier);
    }
}
