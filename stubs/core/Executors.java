/*
 * Stand-in for an unserved asynchronous-flow library: its background thread.
 */
package core;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor background = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });

    private Executors() {
    }
}
