// Stand-in for androidx.compose.ui.layout.MeasurePolicy under the name the code uses.
package x0;

public interface F_2 {
}
