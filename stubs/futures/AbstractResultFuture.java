/*
 * Stand-in for an unserved futures library: a future (Guava's AbstractFuture) whose state shows a
 * cancellation: null until it is cancelled, a Cancelled after.
 */
package futures;

import com.google.common.util.concurrent.AbstractFuture;

import concurrent.ResultFuture;

public abstract class AbstractResultFuture<V> extends AbstractFuture<V> implements ResultFuture<V> {
    public volatile Object state;

    public static final class Cancelled {
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            state = new Cancelled();
        }
    }
}
