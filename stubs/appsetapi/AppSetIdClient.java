/*
 * Stand-in for the Play services app set API (not served): what hands out the app set ID.
 */
package appsetapi;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task<AppSetIdInfo> getAppSetIdInfo();
}
