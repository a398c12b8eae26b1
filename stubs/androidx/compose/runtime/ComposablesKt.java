// Stand-in for androidx.compose.runtime.ComposablesKt: getCurrentCompositeKeyHash, with the arguments the code passes.
package androidx.compose.runtime;

public final class ComposablesKt {
    private ComposablesKt() {
    }

    public static int getCurrentCompositeKeyHash(ComposerCore composer) {
        return composer.compoundKeyHash;
    }
}
