/*
 * Stand-in for an unserved asynchronous-flow library: a request whose chain failed with an
 * exception.
 */
package core;

public interface Request {
}
