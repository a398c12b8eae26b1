// Stand-in for ColumnScope.weight(1f) under the name the code uses.
package layout;

public final class ColumnFill {
    public static androidx.compose.ui.CombinedModifier weighted() {
        return androidx.compose.ui.CombinedModifier.with(null, "weight", 1f);
    }
}
