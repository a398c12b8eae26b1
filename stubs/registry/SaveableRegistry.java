// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry under the name the code uses.
package registry;

public interface SaveableRegistry {
}
