// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap.
package androidx.compose.runtime.snapshots;

public interface SnapshotStateMap extends java.util.Map {
}
