/*
 * Stand-in for an unserved asynchronous-flow library: what a chain reports to, each value, each
 * error and its end.
 */
package core;

public interface Subscriber {
    void onValue(Object value);

    void onError(Throwable error);

    void onResult(Object value);
}
