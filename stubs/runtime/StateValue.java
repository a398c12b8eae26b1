// Stand-in for androidx.compose.runtime.State under the name the code uses.
package runtime;

public interface StateValue<T> {
    T getValue();
}
