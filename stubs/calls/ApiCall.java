/*
 * Stand-in for the Play services client library (not served): one call to a service, the code that
 * runs it on the connected client. The features, resolution and method key its builder takes are
 * not checked here.
 */
package calls;

import com.google.android.gms.common.Feature;

import compat.SwitchingCallback;

public final class ApiCall<T> {
    public final SwitchingCallback runner;

    ApiCall(SwitchingCallback runner) {
        this.runner = runner;
    }

    public static final class Builder<T> {
        public Feature[] features;
        public SwitchingCallback runner;
        public boolean autoResolve;
        public int methodKey;

        public ApiCall<T> build() {
            return new ApiCall<>(runner);
        }
    }
}
