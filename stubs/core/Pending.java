/*
 * Stand-in for an unserved asynchronous-flow library: a piece of work that starts when run, and
 * the future of its result (Guava's AbstractFuture), or the future of another computation.
 */
package core;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public class Pending<V> extends AbstractFuture<V> implements Runnable {
    private final Callable<V> work;

    public Pending(Callable<V> work) {
        this.work = work;
    }

    public Pending(ListenableFuture<V> future) {
        this.work = null;
        setFuture(future);
    }

    @Override
    public void run() {
        if (work == null || isDone()) {
            return;
        }
        try {
            set(work.call());
        } catch (Throwable error) {
            setException(error);
        }
    }
}
