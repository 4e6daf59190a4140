/*
 * Stand-in for an unserved asynchronous-flow library: told once a producer's chain has ended.
 */
package core;

public interface Completion {
    void complete();
}
