/*
 * Stand-in for an unserved library: something that works with a Context once one is bound to it.
 */
package core;

import android.content.Context;

public interface ContextHolder {
    void bind(Context context);
}
