/*
 * Immutable Argon2id settings (memory in KiB, passes, lanes), compared by value, usable as map
 * keys and printed as KdfParams(m=…, t=…, p=…).
 */
package api;

import hashing.HashCombiner;

public final class KdfParams {
    public final int memoryKb;
    public final int iterations;
    public final int parallelism;


    /**
     * Instances are equal only when all three fields match; since the class is final, no subclass
     * can take part in the comparison.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KdfParams)) {
            return false;
        }
        KdfParams kdfParams = (KdfParams) obj;
        if (this.memoryKb != kdfParams.memoryKb) {
            return false;
        }
        if (this.iterations != kdfParams.iterations) {
            return false;
        }
        return this.parallelism == kdfParams.parallelism;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal instances hash equally,
     * as equals requires.
     */
    public final int hashCode() {
        int memoryHash = Integer.hashCode(this.memoryKb) * 31;
        int withIterations = HashCombiner.combine(this.iterations, memoryHash, 31);
        return Integer.hashCode(this.parallelism) + withIterations;
    }

    public final String toString() {
        return "KdfParams(m=" + this.memoryKb + ", t=" + this.iterations + ", p=" + this.parallelism + ")";
    }

    public KdfParams(int memoryKb, int iterations, int parallelism) {
        this.memoryKb = memoryKb;
        this.iterations = iterations;
        this.parallelism = parallelism;
    }
}
