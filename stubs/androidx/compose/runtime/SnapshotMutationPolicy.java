// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy: how a state compares old and new values (not used here).
package androidx.compose.runtime;

public interface SnapshotMutationPolicy<T> {
}
