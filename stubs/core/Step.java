/*
 * Stand-in for an unserved asynchronous-flow library: runs one item of a batch once the chain
 * reaches it, and reports its value to the subscriber.
 */
package core;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class Step implements AsyncFunction<Object, Object> {
    private final Context2 context;
    private final Subscriber subscriber;
    private final Pending item;

    public Step(Context2 context, Subscriber subscriber, Pending item) {
        this.context = context;
        this.subscriber = subscriber;
        this.item = item;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListenableFuture<Object> apply(Object previous) {
        item.run();
        return Futures.transform((ListenableFuture<Object>) item, value -> {
            subscriber.onValue(value);
            return value;
        }, context.executor);
    }
}
