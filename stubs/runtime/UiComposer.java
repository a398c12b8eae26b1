// Stand-in for androidx.compose.runtime.Composer under the name the code uses (some members under invented names).
package runtime;

import androidx.compose.runtime.ComposerCore;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class UiComposer extends ComposerCore {
    public final boolean isSkipping() {
        return getSkipping();
    }

    public final void startGroup(int key) {
        startReplaceGroup(key);
    }

    public final CompositionLocalMap currentLocals() {
        return getCurrentCompositionLocalMap();
    }
}
