// Stand-in for the outlined hashCode steps and Compose node-hash step that the compiler placed under this name.
package org.bouncycastle.crypto.generators;

import androidx.compose.runtime.ComposerCore;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int c(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Remembers the composite key hash and sets it on the current node. */
    public static void g(int hash, ComposerCore composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }
}
