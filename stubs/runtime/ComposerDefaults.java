// Stand-in for Composer.Companion under the name the code uses (EMPTY = Composer.Empty).
package runtime;

public final class ComposerDefaults {
    public static final EmptySlot EMPTY = (EmptySlot) androidx.compose.runtime.ComposerImpl.EMPTY;

    private ComposerDefaults() {
    }
}
