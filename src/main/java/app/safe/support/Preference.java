/*
 * Immutable pair of a String key and a nullable Long value, compared by value, so two instances
 * with the same key and value are interchangeable as map keys or set entries.
 */
package app.safe.support;

import kotlin.jvm.internal.Intrinsics;

public final class Preference {

    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so Preference(null, null) equals any other
     * Preference(null, null).
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Preference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, ((Preference)o).key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((Preference)o).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal key and value give equal hashes, and a null key or value adds 0.
        return 31 * (this.key == null ? 0 : this.key.hashCode()) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
