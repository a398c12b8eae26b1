// Stand-in for the foundation Spacer composable under the obfuscated name the code uses.
package B;

public final class c_2 {
    public static void a(Object composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.ui.platform.UiKit.spacer(modifier);
    }
}
