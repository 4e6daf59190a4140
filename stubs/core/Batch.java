/*
 * Stand-in for an unserved asynchronous-flow library: the items a chain runs one after another.
 */
package core;

import java.util.List;

public final class Batch {
    public final List<Pending> items;

    public Batch(List<Pending> items) {
        this.items = items;
    }
}
