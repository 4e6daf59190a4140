/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.pings;

public interface Callback {
    void run();
}
