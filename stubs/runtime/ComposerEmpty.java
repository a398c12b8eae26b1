// Stand-in for Composer.Empty under the name the code uses.
package runtime;

public final class ComposerEmpty {
    public static final EmptySlot EMPTY = (EmptySlot) androidx.compose.runtime.ComposerImpl.EMPTY;
    public static final EmptySlot INSTANCE = EMPTY;

    private ComposerEmpty() {
    }
}
