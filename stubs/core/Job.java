/*
 * Stand-in for an unserved asynchronous-flow library: a scheduled job that ends a subscriber's
 * chain that had nothing to run (kind 3, the one the library's code builds).
 */
package core;

public final class Job implements Runnable {
    private final Subscriber subscriber;

    public Job(int kind, Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.onResult(Event.FINISHED);
    }
}
