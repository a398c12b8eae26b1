// Stand-in for androidx.compose.ui.input.pointer.InternalPointerEvent (changes by id, the event) under the obfuscated name the code uses.
package b2;

public final class e_2 {
    public final Object changes;
    public final int version;
    public final l_2 event;

    public e_2(Object changes, int version, l_2 event) {
        this.changes = changes;
        this.version = version;
        this.event = event;
    }
}
