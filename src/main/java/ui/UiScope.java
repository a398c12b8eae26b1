package ui;

import app.auth.AuthUtils;
import app.auth3.ScreenScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import auth.AuthState;
import kotlin.Unit;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * The host of a screen: runs its actions (suspend blocks) off the main thread while the screen
 * shows them busy, and keeps the message the screen shows after a failure.
 */
public final class UiScope implements ScreenScope, AuthState {
    public final CoroutineScope scope;
    public final SnapshotMutableStateImpl<Integer> running = new SnapshotMutableStateImpl<>(0);
    public final SnapshotMutableStateImpl<String> message = new SnapshotMutableStateImpl<>(null);
    /** Queued actions run one after the other. */
    private final CoroutineDispatcher queue = Dispatchers.getIO().limitedParallelism(1, null);

    /** A failed action fails alone: its error is shown, the screen's scope goes on. */
    private final CoroutineContext context;

    public UiScope(CoroutineScope scope) {
        this.scope = scope;
        context = SupervisorKt.SupervisorJob(JobKt.getJob(scope.getCoroutineContext()))
                .plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, e) -> Unit.INSTANCE));
    }

    /** Runs block (a suspend () -> Unit); a failure becomes the screen's message. */
    @Override
    public void launch(Function1 block) {
        run(Dispatchers.getIO(), block);
    }

    /** Like launch, after the actions queued before it. */
    @Override
    public void enqueue(Function1 block) {
        run(queue, block);
    }

    private void run(CoroutineDispatcher dispatcher, Function1 block) {
        setMessage(null);
        synchronized (running) {
            running.setValue(running.getValue() + 1);
        }
        Function2<CoroutineScope, Continuation<? super Unit>, Object> body = (s, c) -> block.invoke(c);
        Job job = BuildersKt.launch(scope, context.plus(dispatcher), CoroutineStart.DEFAULT, body);
        job.invokeOnCompletion(cause -> {
            synchronized (running) {
                running.setValue(running.getValue() - 1);
            }
            if (cause != null && !(cause instanceof CancellationException)) {
                showError(AuthUtils.userErrorMessage(cause));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean isBusy() {
        return running.getValue() > 0;
    }

    @Override
    public void showError(String text) {
        setMessage(text);
    }

    @Override
    public void reportError(String text) {
        setMessage(text);
    }

    public void setMessage(String text) {
        message.setValue(text);
    }
}
