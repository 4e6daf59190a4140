/*
 * Stand-in for an unserved library: takes a value.
 */
package core;

public interface ValueCallback {
    void accept(Object value);
}
