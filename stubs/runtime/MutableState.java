// Stand-in for androidx.compose.runtime.MutableState under the name the code uses.
package runtime;

public interface MutableState extends StateValue {
    void setValue(Object value);
}
