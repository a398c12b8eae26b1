// Stand-in for androidx.compose.ui.Modifier under the name the code uses.
package app.model;

public interface Modifier extends androidx.compose.ui.Modifier {
}
