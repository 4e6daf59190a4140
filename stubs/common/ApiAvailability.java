/*
 * Stand-in for the Play services client library (not served): whether the Google Play services
 * app is installed, at least at the version asked for.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
    public static final String SERVICES_PACKAGE = "com.google.android.gms";
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    private ApiAvailability() {
    }

    @SuppressWarnings("deprecation")
    public int checkAvailability(Context context, int minApkVersion) {
        try {
            int version = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0).versionCode;
            return version >= minApkVersion ? SUCCESS : SERVICE_VERSION_UPDATE_REQUIRED;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }
}
