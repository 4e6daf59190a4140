/*
 * Stand-in for an unserved futures library: a future set from outside, with a value, a failure or
 * another future.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableResultFuture<V> extends AbstractResultFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
