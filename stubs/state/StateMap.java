// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap under the name the code uses.
package state;

public interface StateMap extends java.util.Map {
}
