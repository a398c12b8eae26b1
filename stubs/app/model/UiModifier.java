// Stand-in for androidx.compose.ui.Modifier under the name the code uses.
package app.model;

public interface UiModifier extends androidx.compose.ui.Modifier {
}
