/*
 * Stand-in for an unserved library: tests an entry, 1 for a match and 0 otherwise.
 */
package core;

public interface EntryFilter {
    int test(Object entry);
}
