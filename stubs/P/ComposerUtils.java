// Stand-in for Updater.set under the name the code uses.
package P;

import androidx.compose.runtime.ComposerCore;
import androidx.compose.runtime.Updater;
import kotlin.jvm.functions.Function2;

public final class ComposerUtils {
    private ComposerUtils() {
    }

    public static void set(ComposerCore composer, Object value, Function2 block) {
        Updater.set(composer, value, block);
    }
}
