/*
 * Stand-in for an unserved library: what listeners can be added to.
 */
package core;

public interface EventSource {
    void addListener(EventListener listener);
}
