// Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt.semantics: runs the block and keeps what it set.
package androidx.compose.ui.semantics;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class SemanticsModifierKt {
    /**
     * Keeps only a content description and drops every other property the block sets, unlike
     * Compose, which keeps them all.
     */
    public static CombinedModifier semantics(Modifier m, Function1 block) {
        SemanticsConfiguration config = new SemanticsConfiguration();
        block.invoke(config);
        return config.contentDescription == null ? CombinedModifier.of(m)
                : CombinedModifier.with(m, "contentDescription", config.contentDescription);
    }
}
