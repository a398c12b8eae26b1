// Stand-in for androidx.compose.runtime.Composer under the name the code uses.
package runtime;

import androidx.compose.runtime.CompositionLocalMap;

public abstract class Composer extends UiComposer {
    public int compositeKeyHash;

    @Override
    protected void sync() {
        super.sync();
        compositeKeyHash = compoundKeyHash;
    }

    public final void endGroup(boolean isNode) {
        end(isNode);
    }

    public final CompositionLocalMap currentCompositionLocalScope() {
        return getCurrentCompositionLocalMap();
    }

    public final CompositionLocalMap currentLocalMap() {
        return getCurrentCompositionLocalMap();
    }
}
