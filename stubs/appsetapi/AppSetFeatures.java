/*
 * Stand-in for the Play services app set API (not served): the service feature the app set call
 * needs.
 */
package appsetapi;

import common.ApiFeature;

public final class AppSetFeatures {
    public static final ApiFeature FEATURE = new ApiFeature("app_set_id", 1);
    public static final ApiFeature[] ALL_FEATURES = {FEATURE};

    private AppSetFeatures() {
    }
}
