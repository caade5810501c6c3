// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer.
package W;

import java.util.concurrent.CompletableFuture;

public final class h_2 extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
