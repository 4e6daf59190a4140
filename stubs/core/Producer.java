/*
 * Stand-in for an unserved asynchronous-flow library: what a chain emits its values to.
 */
package core;

public interface Producer {
    void emit(Object value);
}
