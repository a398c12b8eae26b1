// Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap under the name the code uses.
package P;

public interface k0_2 {
}
