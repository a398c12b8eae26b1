// Stand-in for rememberComposableLambda under the name the code uses.
package lambda;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static X.a_2 composableLambda(int key, Object block, androidx.compose.runtime.ComposerCore composer) {
        return X.a_2.remember(key, block, composer);
    }
}
