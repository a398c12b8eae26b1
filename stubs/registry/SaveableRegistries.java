// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistryKt (LOCAL_REGISTRY = LocalSaveableStateRegistry) under the name the code uses.
package registry;

public final class SaveableRegistries {
    public static final androidx.compose.runtime.ProvidableCompositionLocal LOCAL_REGISTRY = new androidx.compose.runtime.ProvidableCompositionLocal(null);

    private SaveableRegistries() {
    }
}
