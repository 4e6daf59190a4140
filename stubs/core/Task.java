/*
 * Stand-in for an unserved asynchronous-flow library: a background task; kind 1 ends the context of
 * a chain that failed.
 */
package core;

public final class Task implements Runnable {
    private final int kind;
    private final Context2 context;

    public Task(int kind, Context2 context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        if (kind == 1) {
            context.ended = true;
        }
    }
}
