// Stand-in for the outlined hashCode steps that the compiler placed under this name.
package org.bouncycastle.crypto.generators;

public final class a_2 {
    private a_2() {
    }

    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int c(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
