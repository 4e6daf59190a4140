/*
 * Stand-in for an unserved asynchronous-flow library: where a chain runs, its executor, and whether
 * it has ended after an error.
 */
package core;

import java.util.concurrent.Executor;

public final class Context2 {
    public final Executor executor;
    public volatile boolean ended;

    public Context2(Executor executor) {
        this.executor = executor;
    }
}
