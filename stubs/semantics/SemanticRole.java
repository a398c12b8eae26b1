// Stand-in for androidx.compose.ui.semantics.Role under the name the code uses.
package semantics;

public final class SemanticRole extends Role {
    public SemanticRole(int value) {
        super(value);
    }
}
