// Stand-in for androidx.compose.runtime.Updater.set under the name the code uses.
package runtime;

import androidx.compose.runtime.ComposerCore;
import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void update(ComposerCore composer, Object value, Function2 block) {
        androidx.compose.runtime.Updater.set(composer, value, block);
    }
}
