// Stand-in for androidx.work.impl.utils.futures.SettableFuture: set completes it, setException fails it.
package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;

/**
 * A CompletableFuture here; the real class is a ListenableFuture with addListener.
 */
public final class SettableFuture<V> extends CompletableFuture<V> {
    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
