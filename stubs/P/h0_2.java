// Stand-in for androidx.compose.runtime.SnapshotMutableState under the name the code uses.
package P;

public interface h0_2<T> extends androidx.compose.runtime.MutableState<T> {
}
