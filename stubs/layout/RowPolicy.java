// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the name the code uses.
package layout;

public interface RowPolicy {
}
