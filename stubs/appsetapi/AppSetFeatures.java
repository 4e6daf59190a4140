/*
 * Stand-in for the Play services app set API (not served): the service feature the app set call
 * needs.
 */
package appsetapi;

import com.google.android.gms.common.Feature;

public final class AppSetFeatures {
    public static final Feature FEATURE = new Feature("app_set_id", 1);
    public static final Feature[] ALL_FEATURES = {FEATURE};

    private AppSetFeatures() {
    }
}
