// Stand-in for androidx.compose.runtime.internal.ComposableLambda under the name the code uses.
package composable;

public interface ComposableLambda extends androidx.compose.runtime.internal.ComposableLambda {
}
