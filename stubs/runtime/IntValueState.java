// Stand-in for androidx.compose.runtime.MutableIntState under the name the code uses.
package runtime;

public interface IntValueState {
    int getInt();

    void setInt(int value);
}
