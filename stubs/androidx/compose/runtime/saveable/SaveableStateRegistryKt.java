// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistryKt (getLocalSaveableStateRegistry = LocalSaveableStateRegistry).
package androidx.compose.runtime.saveable;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SaveableStateRegistryKt {
    /**
     * Compose makes this with staticCompositionLocalOf { null }; here it is non-static with a null
     * factory.
     */
    private static final ProvidableCompositionLocal LOCAL_SAVEABLE_STATE_REGISTRY = new ProvidableCompositionLocal(null);

    private SaveableStateRegistryKt() {
    }

    public static ProvidableCompositionLocal getLocalSaveableStateRegistry() {
        return LOCAL_SAVEABLE_STATE_REGISTRY;
    }
}
