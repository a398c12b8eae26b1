// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap under the name the code uses.
package Z;

public interface t_2 extends java.util.Map {
}
