// Stand-in for androidx.compose.runtime.snapshots.SnapshotMutableState.
package androidx.compose.runtime.snapshots;

/**
 * Lacks Compose's policy property.
 */
public interface SnapshotMutableState<T> extends androidx.compose.runtime.MutableState<T> {
}
