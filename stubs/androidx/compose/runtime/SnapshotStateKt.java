// Stand-in for androidx.compose.runtime.SnapshotStateKt: mutableStateOf and structuralEqualityPolicy.
package androidx.compose.runtime;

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

    public static SnapshotMutableStateImpl mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new SnapshotMutableStateImpl(value);
    }
}
