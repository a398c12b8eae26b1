// Stand-in for androidx.compose.runtime.SnapshotStateKt: mutableStateOf, structuralEqualityPolicy and collectAsState (with the arguments the code passes).
package androidx.compose.runtime;

import kotlinx.coroutines.flow.StateFlow;

public final class SnapshotStateKt {
    private static final SnapshotMutationPolicy STRUCTURAL = new SnapshotMutationPolicy() {
        @Override
        public String toString() {
            return "StructuralEqualityPolicy";
        }
    };

    private SnapshotStateKt() {
    }

    public static SnapshotMutationPolicy structuralEqualityPolicy() {
        return STRUCTURAL;
    }

    /**
     * policy is ignored: the state compares values with equals whatever policy is passed.
     */
    public static SnapshotMutableStateImpl mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new SnapshotMutableStateImpl(value);
    }

    public static SnapshotMutableStateImpl collectAsState(StateFlow flow, ComposerCore composer) {
        return Effects.collectAsState(composer, flow);
    }
}
