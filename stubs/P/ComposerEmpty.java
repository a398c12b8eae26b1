// Stand-in for Composer.Empty under the name the code uses.
package P;

public final class ComposerEmpty {
    public static final EmptySlot INSTANCE = (EmptySlot) androidx.compose.runtime.ComposerImpl.EMPTY;

    private ComposerEmpty() {
    }
}
