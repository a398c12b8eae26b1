// Stand-in for the measure policy of the scaffold layout under the name the code uses (DEFAULT).
package ui;

public interface ScaffoldDefaults {
    ScaffoldDefaults DEFAULT = new androidx.compose.ui.layout.LayoutPolicy("column", null, null);
}
