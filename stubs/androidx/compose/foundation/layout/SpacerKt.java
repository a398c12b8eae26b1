// Stand-in for the foundation Spacer composable (SpacerKt.Spacer, real parameter order).
package androidx.compose.foundation.layout;

public final class SpacerKt {
    public static void Spacer(androidx.compose.ui.Modifier modifier, Object composer, int changed) {
        androidx.compose.ui.platform.UiKit.spacer(modifier);
    }
}
