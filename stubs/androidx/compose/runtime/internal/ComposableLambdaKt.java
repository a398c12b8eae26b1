// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt, with the arguments the code passes.
package androidx.compose.runtime.internal;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, androidx.compose.runtime.ComposerCore composer) {
        return ComposableLambdaImpl.remember(key, block, composer);
    }
}
