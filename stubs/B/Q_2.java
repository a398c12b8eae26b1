// Stand-in for RowScope/ColumnScope.weight under the name the code uses: a weight element.
package B;

public final class Q_2 {
    public static androidx.compose.ui.CombinedModifier a(float weight) {
        return androidx.compose.ui.CombinedModifier.with(null, "weight", weight);
    }
}
