/*
 * Stand-in for an unserved futures library: the future result of some work, listenable as
 * Guava's futures are.
 */
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultFuture<V> extends ListenableFuture<V> {
}
