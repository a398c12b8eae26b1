// Stand-in for androidx.compose.runtime.MutableIntState under the name the code uses.
package P;

public interface IntState {
    int getIntValue();
}
