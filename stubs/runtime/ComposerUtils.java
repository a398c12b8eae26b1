// Stand-in for Compose runtime top-level functions (Updater.set, LaunchedEffect, collectAsState, CompositionLocalProvider) under the name the code uses.
package runtime;

import androidx.compose.runtime.ComposerCore;
import androidx.compose.runtime.Effects;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.Updater;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposerUtils {
    private ComposerUtils() {
    }

    public static void setComposerValue(ComposerCore composer, Object value, Function2 block) {
        Updater.set(composer, value, block);
    }

    public static void set(ComposerCore composer, Object value, Function2 block) {
        Updater.set(composer, value, block);
    }

    public static SnapshotMutableIntStateImpl mutableIntStateOf(int value) {
        return new SnapshotMutableIntStateImpl(value);
    }

    public static int currentCompositeKeyHash(ComposerCore composer) {
        return composer.compoundKeyHash;
    }

    public static void composeEffect(ComposerCore composer, Object key, Function2 block) {
        Effects.launchedEffect(composer, block, key);
    }

    public static void launchedEffect(ComposerCore composer, Object key, Function2 block) {
        Effects.launchedEffect(composer, block, key);
    }

    public static SnapshotMutableStateImpl collectAsState(StateFlow flow, ComposerCore composer) {
        return Effects.collectAsState(composer, flow);
    }

    public static void provide(ProvidedValue value, Function2 content, ComposerCore composer, int changed) {
        Effects.provide(composer, value, content, changed);
    }
}
