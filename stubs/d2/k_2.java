// Stand-in for androidx.work.impl.utils.futures.SettableFuture under the name the code uses: j sets, k fails.
package d2;

import java.util.concurrent.CompletableFuture;

public final class k_2 extends CompletableFuture<Object> {
    public boolean j(Object value) {
        return complete(value);
    }

    public boolean k(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
