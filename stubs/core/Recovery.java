/*
 * Stand-in for an unserved asynchronous-flow library: lets a chain go on after a failed item
 * (kind 0), reporting the failure to the subscriber.
 */
package core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class Recovery implements AsyncFunction<Throwable, Object> {
    private final int kind;
    private final Subscriber subscriber;

    public Recovery(int kind, Subscriber subscriber) {
        this.kind = kind;
        this.subscriber = subscriber;
    }

    @Override
    public ListenableFuture<Object> apply(Throwable error) {
        if (kind != 0) {
            return Futures.immediateFailedFuture(error);
        }
        subscriber.onError(error);
        return Futures.immediateFuture(null);
    }
}
