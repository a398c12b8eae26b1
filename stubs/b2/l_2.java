// Stand-in for androidx.compose.ui.input.pointer.PointerInputEvent (J = its pointers) under the obfuscated name the code uses.
package b2;

public final class l_2 {
    public final java.util.List J;

    public l_2(java.util.List pointers) {
        this.J = pointers;
    }
}
