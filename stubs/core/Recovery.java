/*
 * Stand-in for an unserved asynchronous-flow library: lets a chain go on after a failed item,
 * reporting the failure to the subscriber (kind 0, the one the library's code builds).
 */
package core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class Recovery implements AsyncFunction<Throwable, Object> {
    private final Subscriber subscriber;

    public Recovery(int kind, Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public ListenableFuture<Object> apply(Throwable error) {
        subscriber.onError(error);
        return Futures.immediateFuture(null);
    }
}
