// Stand-in for androidx.compose.ui.semantics.Role (0 = Button) under the name the code uses.
package semantics;

public class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }
}
