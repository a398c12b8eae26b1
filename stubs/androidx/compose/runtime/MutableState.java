// Stand-in for androidx.compose.runtime.MutableState: a value whose writes recompose the composition.
package androidx.compose.runtime;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
