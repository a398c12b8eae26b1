// Stand-in for Modifier.then (b) under the obfuscated name the code uses.
package b0;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class a_2 {
    public static CombinedModifier b(Modifier modifier, Modifier other) {
        return CombinedModifier.of(modifier).then(other);
    }
}
