/*
 * Stand-in for the Play services app set API (not served): what hands out the app set ID.
 */
package appsetapi;

import tasks.PendingTask;

public interface AppSetIdClient {
    PendingTask<AppSetIdInfo> getAppSetIdInfo();
}
