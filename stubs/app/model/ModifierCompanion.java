// Stand-in for androidx.compose.ui.Modifier.Companion (the empty modifier) under the name the code uses.
package app.model;

public final class ModifierCompanion extends androidx.compose.ui.CombinedModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(null, null, null);
    }
}
