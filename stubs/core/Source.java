/*
 * Stand-in for an unserved asynchronous-flow library: a caller's subscriber to a chain that has no
 * Context2.
 */
package core;

public interface Source extends Subscriber {
}
