// Stand-in for Updater.set and mutableStateOf under the name the code uses.
package P;

import androidx.compose.runtime.ComposerCore;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.Updater;
import kotlin.jvm.functions.Function2;

public final class ComposerUtils {
    private ComposerUtils() {
    }

    public static void set(ComposerCore composer, Object value, Function2 block) {
        Updater.set(composer, value, block);
    }

    public static SnapshotMutableStateImpl mutableStateOf(Object value, EmptySlot policy) {
        return new SnapshotMutableStateImpl(value);
    }
}
