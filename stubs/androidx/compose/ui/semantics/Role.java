// Stand-in for androidx.compose.ui.semantics.Role (0 = Button).
package androidx.compose.ui.semantics;

public class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }
}
