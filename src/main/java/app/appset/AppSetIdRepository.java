/*
 * Wraps AppSetApiClient for callers and holds the process-wide AppSetIdStore. getAppSetIdInfo
 * passes the client's task, whether it succeeded or failed, to a DelegatingCallback built with
 * this repository.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import appsetapi.AppSetIdClient;
import appsetapi.AppSetIdInfo;
import common.ApiAvailability;
import work.DelegatingCallback;

public final class AppSetIdRepository implements AppSetIdClient {
    public final AppSetApiClient client;
    public final AppSetIdStore store;

    public AppSetIdRepository(Context context) {
        ApiAvailability availability = ApiAvailability.INSTANCE;
        this.client = new AppSetApiClient(context, availability);
        AppSetIdStore instance;
        // Lazy singleton created under the class lock; it keeps the application context, so the
        // store does not hold on to the context passed here.
        synchronized (AppSetIdStore.class) {
            if (AppSetIdStore.instance == null) {
                AppSetIdStore.instance = new AppSetIdStore(context.getApplicationContext());
            }
            instance = AppSetIdStore.instance;
        }
        this.store = instance;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        return this.client.getAppSetIdInfo().continueWithTask(new DelegatingCallback(8, this));
    }
}
