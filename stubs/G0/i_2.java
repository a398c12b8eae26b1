// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under the obfuscated name the code uses.
package G0;

public interface i_2 {
}
