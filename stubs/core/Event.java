/*
 * Stand-in for an unserved asynchronous-flow library: what a chain reports at its end.
 */
package core;

public final class Event {
    public static final Event FINISHED = new Event();

    private Event() {
    }
}
