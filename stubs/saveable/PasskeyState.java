// Stand-in for androidx.compose.foundation.lazy.layout.LazySaveableStateHolder under the name the code uses: a registry that hands on to its parent.
package saveable;

import registry.SaveableRegistry;

public final class PasskeyState implements SaveableRegistry {
    public final SaveableRegistry parent;

    public PasskeyState(SaveableRegistry parent) {
        this.parent = parent;
    }
}
