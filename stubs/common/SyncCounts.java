// Stand-in for kotlin.Triple under the name the code uses.
package common;

import java.io.Serializable;

public final class SyncCounts implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public SyncCounts(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    private kotlin.Triple toTriple() {
        return new kotlin.Triple(first, second, third);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SyncCounts && toTriple().equals(((SyncCounts) other).toTriple());
    }

    @Override
    public int hashCode() {
        return toTriple().hashCode();
    }

    @Override
    public String toString() {
        return toTriple().toString();
    }
}
