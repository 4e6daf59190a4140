/*
 * Stand-in for an unserved library: a named value that rules are matched against.
 */
package core;

public final class MatchTarget {
    public final String name;
    public final String value;

    public MatchTarget(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
