package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import appsetapi.AppSetIdInfo;

/**
 * The app set ID kept by the app itself, for when Google Play services cannot give one: a random ID
 * made on the first request and kept in the app's preferences.
 */
public final class AppSetIdStore {
    public static AppSetIdStore instance;
    public final SharedPreferences preferences;

    public AppSetIdStore(Context context) {
        this.preferences = context.getSharedPreferences("app_set_id_store", Context.MODE_PRIVATE);
    }

    public final synchronized Task<AppSetIdInfo> requestAppSetId() {
        String id = preferences.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("app_set_id", id).apply();
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
