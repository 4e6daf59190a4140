/*
 * Stand-in for an unserved asynchronous-flow library: a caller's subscriber to a chain run in a
 * Context2.
 */
package core;

public interface Callback extends Subscriber {
}
