/*
 * Requests app set ID info through the Play services API machinery: a static ApiSpec named
 * AppSet.API ties AppSetApiCallbacks to a fresh client key. getAppSetIdInfo first checks
 * availability against the same threshold that AppSetServiceClient returns from getMinApkVersion.
 * Only a check result of 0 submits a call; any other result yields a task that has already failed.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import api.ApiClient;
import api.ApiSpec;
import appsetapi.AppSetFeatures;
import appsetapi.AppSetIdClient;
import appsetapi.AppSetIdInfo;
import calls.ApiCall;
import common.ApiAvailability;
import compat.SwitchingCallback;

public final class AppSetApiClient extends ApiClient<ApiSpec.Options.NoOptions> implements AppSetIdClient {
    public static final ApiSpec<ApiSpec.Options.NoOptions> API;
    public final ApiAvailability availability;
    public final Context context;

    static {
        ApiSpec.ClientKey clientKey = new ApiSpec.ClientKey<>();
        AppSetApiCallbacks appSetApiCallbacks = new AppSetApiCallbacks();
        API = new ApiSpec<>("AppSet.API", appSetApiCallbacks, clientKey);
    }

    public AppSetApiClient(Context context, ApiAvailability availability) {
        super(context, API, ApiSpec.Options.NONE, ApiClient.Settings.DEFAULT);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Any non-zero availability result skips the call and returns a task failed with an
        // ApiException carrying status code 17.
        if (this.availability.checkAvailability(this.context, 212800000) == 0) {
            ApiCall.Builder builder = new ApiCall.Builder<>();
            // The call lists AppSetFeatures.FEATURE as its feature, hands this client to a
            // SwitchingCallback as its runner and uses method key 27601.
            builder.features = new Feature[]{AppSetFeatures.FEATURE};
            builder.runner = new SwitchingCallback(6, this);
            builder.autoResolve = false;
            builder.methodKey = 27601;
            return submitCall(0, builder.build());
        }
        return Tasks.forException(new ApiException(new Status(17)));
    }
}
