// Stand-in for androidx.compose.runtime.EffectsKt: LaunchedEffect, with the arguments the code passes.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class EffectsKt {
    private EffectsKt() {
    }

    public static void LaunchedEffect(Object key1, Function2 block, ComposerCore composer) {
        Effects.launchedEffect(composer, block, key1);
    }

    public static void LaunchedEffect(Object key1, Object key2, Function2 block, ComposerCore composer) {
        Effects.launchedEffect(composer, block, key1, key2);
    }
}
