// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistryKt (LOCAL_REGISTRY = LocalSaveableStateRegistry) under the name the code uses.
package registry;

public final class SaveableRegistries {
    public static final runtime.CompositionKey LOCAL_REGISTRY = new runtime.CompositionKey(null);

    private SaveableRegistries() {
    }
}
