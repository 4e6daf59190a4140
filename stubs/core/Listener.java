/*
 * Stand-in for an unserved asynchronous-flow library: marks a class that listens for the library's
 * events; the kind of listening is given by the other types it implements.
 */
package core;

public interface Listener {
}
