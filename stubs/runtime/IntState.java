// Stand-in for androidx.compose.runtime.MutableIntState under the name the code uses (getValue boxed).
package runtime;

public interface IntState {
    Integer getValue();
}
