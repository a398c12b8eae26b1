// Stand-in for SemanticsModifierKt.semantics under the name the code uses: runs the block and keeps what it set.
package semantics;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import kotlin.jvm.functions.Function1;

public final class Semantics {
    public static CombinedModifier semantics(Modifier m, Function1 block) {
        SemanticsConfiguration config = new SemanticsConfiguration();
        block.invoke(config);
        return config.contentDescription == null ? CombinedModifier.of(m)
                : CombinedModifier.with(m, "contentDescription", config.contentDescription);
    }
}
