// Stand-in for androidx.compose.runtime.CompositionLocalMap under the name the code uses.
package runtime;

public interface ComposerNode {
}
