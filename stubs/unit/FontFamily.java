// Stand-in for androidx.compose.ui.unit.LayoutDirection (compared by identity) under the name the code uses.
package unit;

public interface FontFamily {
}
