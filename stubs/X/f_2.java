// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt under the name the code uses (b = rememberComposableLambda).
package X;

public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object block, androidx.compose.runtime.ComposerCore composer) {
        return a_2.remember(key, block, composer);
    }
}
