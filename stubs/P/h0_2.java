// Stand-in for androidx.compose.runtime.SnapshotMutableState under the name the code uses.
package P;

public interface h0_2 extends a0_2 {
}
