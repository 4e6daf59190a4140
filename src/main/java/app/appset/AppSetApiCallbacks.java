/*
 * Factory that the API spec calls to build an AppSetServiceClient. The options are ignored because
 * the API takes none, and the context, looper, config and both listeners go straight to the
 * client.
 */
package app.appset;

import android.content.Context;
import android.os.Looper;

import api.ApiSpec;
import calls.ConnectionListener;
import calls.FailureListener;
import internal.ClientConfig;

/**
 * Builds the service client of the app set API.
 */
public final class AppSetApiCallbacks extends ApiSpec.ClientBuilder<AppSetServiceClient, ApiSpec.Options.NoOptions> {
    @Override
    public final AppSetServiceClient buildClient(Context context, Looper looper, ClientConfig clientConfig, ApiSpec.Options.NoOptions options, ConnectionListener connectionListener, FailureListener failureListener) {
        return new AppSetServiceClient(context, looper, clientConfig, connectionListener, failureListener);
    }
}
