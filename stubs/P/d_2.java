// Stand-in for Compose runtime top-level functions (collectAsState, LaunchedEffect, CompositionLocalProvider) under the name the code uses.
package P;

import androidx.compose.runtime.ComposerCore;
import androidx.compose.runtime.Effects;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class d_2 {
    private d_2() {
    }

    public static SnapshotMutableStateImpl u(StateFlow flow, ComposerCore composer) {
        return Effects.collectAsState(composer, flow);
    }

    public static void e(ComposerCore composer, Object key, Function2 block) {
        Effects.launchedEffect(composer, block, key);
    }

    public static void f(Object key1, Object key2, Function2 block, ComposerCore composer) {
        Effects.launchedEffect(composer, block, key1, key2);
    }

    public static void a(ProvidedValue value, Function2 content, ComposerCore composer, int changed) {
        Effects.provide(composer, value, content, changed);
    }
}
