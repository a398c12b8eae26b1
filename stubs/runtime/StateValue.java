// Stand-in for androidx.compose.runtime.State under the name the code uses.
package runtime;

public interface StateValue {
    Object getValue();
}
