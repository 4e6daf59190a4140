/*
 * Stand-in for an unserved library: told of the events of a source it was added to.
 */
package core;

public interface EventListener {
}
