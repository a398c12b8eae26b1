// Stand-in for androidx.compose.foundation.lazy.layout.LazySaveableStateHolder under the name the code uses: a registry that hands on to its parent.
package saveable;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

public final class PasskeyState implements SaveableStateRegistry {
    public final SaveableStateRegistry parent;

    public PasskeyState(SaveableStateRegistry parent) {
        this.parent = parent;
    }
}
