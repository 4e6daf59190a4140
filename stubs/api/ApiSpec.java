/*
 * Stand-in for the Play services client library (not served): names an API and how its service
 * client is built.
 */
package api;

import android.content.Context;
import android.os.Looper;

import calls.ConnectionListener;
import calls.FailureListener;
import internal.ClientConfig;
import internal.ServiceClient;

/**
 * Names a service API by its client builder alone; unlike the library's API, which keeps them, it
 * drops the name and client key.
 */
public final class ApiSpec<O extends ApiSpec.Options> {
    public final ClientBuilder<?, O> clientBuilder;

    public <C extends ServiceClient> ApiSpec(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.clientBuilder = clientBuilder;
    }

    public interface Options {
        NoOptions NONE = new NoOptions();

        final class NoOptions implements Options {
            private NoOptions() {
            }
        }
    }

    public static final class ClientKey<C extends ServiceClient> {
    }

    public abstract static class ClientBuilder<C extends ServiceClient, O> {
        public abstract C buildClient(Context context, Looper looper, ClientConfig clientConfig, O options,
                                      ConnectionListener connectionListener, FailureListener failureListener);
    }
}
