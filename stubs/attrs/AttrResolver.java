/*
 * Stand-in for an unserved theme helper library: reads attributes of a context's theme.
 */
package attrs;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads a boolean or colour theme attribute, else gives the default.
 */
public final class AttrResolver {
    private AttrResolver() {
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    public static int resolveColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return defaultValue;
    }
}
