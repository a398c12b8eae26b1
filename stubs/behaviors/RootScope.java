// Stand-in for androidx.compose.foundation.ScrollState under the name the code uses.
package behaviors;

public interface RootScope {
}
