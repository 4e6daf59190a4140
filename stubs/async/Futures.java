/*
 * Stand-in for an unserved asynchronous-flow library: its future helpers, handed on to Guava's.
 */
package async;

import java.util.concurrent.Executor;

import core.Finisher;
import core.Pending;
import core.Recovery;
import core.Step;

public final class Futures {
    private Futures() {
    }

    public static Pending completed(Object value) {
        return new Pending<>(com.google.common.util.concurrent.Futures.immediateFuture(value));
    }

    @SuppressWarnings("unchecked")
    public static Pending transform(Pending input, Step step, Executor executor) {
        return new Pending<>(com.google.common.util.concurrent.Futures.transformAsync(input, step, executor));
    }

    @SuppressWarnings("unchecked")
    public static Pending catching(Pending input, Class<Throwable> type, Recovery recovery, Executor executor) {
        return new Pending<>(com.google.common.util.concurrent.Futures.catchingAsync(input, type, recovery, executor));
    }

    @SuppressWarnings("unchecked")
    public static void addCallback(Pending future, Finisher callback, Executor executor) {
        com.google.common.util.concurrent.Futures.addCallback(future, callback, executor);
    }
}
