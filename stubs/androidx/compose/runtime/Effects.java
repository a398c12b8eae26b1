// Stand-in for androidx.compose.runtime's remember, LaunchedEffect, collectAsState, rememberCoroutineScope and CompositionLocalProvider.
package androidx.compose.runtime;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.StateFlow;

public final class Effects {
    private static final int REMEMBER_KEY = 1025;
    private static final int COLLECT_KEY = 1027;

    private Effects() {
    }

    /** remember(keys) { calculation }: one group, recalculated when a key changes. */
    public static Object remember(ComposerCore composer, Object[] keys, Function0 calculation) {
        // Compose's remember reads the slot through Composer.cache and opens no group of its own;
        // this stub wraps each call in its own replace group.
        composer.startReplaceGroup(REMEMBER_KEY);
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        Object value = composer.rememberedValue();
        if (changed || value == ComposerImpl.EMPTY) {
            value = calculation.invoke();
            composer.updateRememberedValue(value);
        }
        composer.endReplaceGroup();
        return value;
    }

    /** Runs block (a suspend CoroutineScope.() -> Unit) on the main dispatcher; restarted when a key changes, cancelled when its group leaves. */
    public static void launchedEffect(ComposerCore composer, Function2 block, Object... keys) {
        CoroutineScope scope = hostScope(composer);
        remember(composer, keys, () -> new LaunchedEffectImpl(scope, block));
    }

    public static SnapshotMutableStateImpl collectAsState(ComposerCore composer, StateFlow flow) {
        composer.startReplaceGroup(COLLECT_KEY);
        Object value = composer.rememberedValue();
        if (value == ComposerImpl.EMPTY) {
            value = new SnapshotMutableStateImpl(flow.getValue());
            composer.updateRememberedValue(value);
        }
        SnapshotMutableStateImpl state = (SnapshotMutableStateImpl) value;
        launchedEffect(composer, (scope, continuation) -> flow.collect((item, c) -> {
            state.setValue(item);
            return Unit.INSTANCE;
        }, (Continuation) continuation), flow);
        composer.endReplaceGroup();
        return state;
    }

    /** A scope whose coroutines run on the main dispatcher until its group leaves. */
    public static CoroutineScope rememberCoroutineScope(ComposerCore composer) {
        CoroutineScope parent = hostScope(composer);
        return ((CompositionScope) remember(composer, new Object[0], () -> new CompositionScope(parent))).scope;
    }

    /** CompositionLocalProvider(value) { content }. */
    public static void provide(ComposerCore composer, ProvidedValue value, Function2 content, int changed) {
        composer.startProviders(new ProvidedValue[] {value});
        content.invoke(composer, (changed >> 3) & 14);
        composer.endProviders();
    }

    private static CoroutineScope hostScope(ComposerCore composer) {
        return ((ComposerImpl) composer).host.scope;
    }

    /**
     * Unlike Compose's LaunchedEffectImpl, onRemembered here does not first cancel a job still
     * running, onForgotten cancels with no cause instead of a
     * LeftCompositionCancellationException, and there is no onAbandoned.
     */
    static final class LaunchedEffectImpl implements RememberObserver {
        private final CoroutineScope scope;
        private final Function2 block;
        private Job job;

        LaunchedEffectImpl(CoroutineScope scope, Function2 block) {
            this.scope = scope;
            this.block = block;
        }

        @Override
        public void onRemembered() {
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            if (job != null) {
                job.cancel((CancellationException) null);
                job = null;
            }
        }
    }

    static final class CompositionScope implements RememberObserver {
        final CoroutineScope scope;

        CompositionScope(CoroutineScope parent) {
            CoroutineContext context = parent.getCoroutineContext();
            scope = CoroutineScopeKt.CoroutineScope(context.plus(JobKt.Job((Job) context.get(Job.Key))));
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            // Cancels with no cause, where Compose passes a LeftCompositionCancellationException.
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
