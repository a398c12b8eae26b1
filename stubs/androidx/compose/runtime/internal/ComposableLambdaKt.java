// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt, with the arguments the code passes.
package androidx.compose.runtime.internal;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static X.a_2 rememberComposableLambda(int key, Object block, androidx.compose.runtime.ComposerCore composer) {
        return X.a_2.remember(key, block, composer);
    }
}
