/*
 * Stand-in for an unserved asynchronous-flow library: a scheduled job; kind 3 ends a subscriber's
 * chain that had nothing to run.
 */
package core;

public final class Job implements Runnable {
    private final int kind;
    private final Subscriber subscriber;

    public Job(int kind, Subscriber subscriber) {
        this.kind = kind;
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        if (kind == 3) {
            subscriber.onResult(Event.FINISHED);
        }
    }
}
