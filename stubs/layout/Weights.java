// Stand-in for RowScope/ColumnScope.weight under the name the code uses: a weight element.
package layout;

public final class Weights {
    public static androidx.compose.ui.CombinedModifier weight(float weight) {
        return androidx.compose.ui.CombinedModifier.with(null, "weight", weight);
    }
}
