/*
 * Database task that deletes the buffered offline pings of one query whose event_state is 0.
 * queryId must be a String and the argument must be an SQLiteDatabase, or the casts throw. It
 * always returns null.
 */
package app.pings;

import android.database.sqlite.SQLiteDatabase;

import ads.DatabaseTask;
import ads.PingState;

public final class OfflinePingDeleter implements DatabaseTask {
    public final Object owner;
    public final Object queryId;

    public OfflinePingDeleter(Object owner, Object queryId) {
        this.owner = owner;
        this.queryId = queryId;
    }

    @Override
    public final Object deleteOfflinePings(Object obj) {
        String id = (String) this.queryId;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        int state = PingState.current;
        database.delete("offline_buffered_pings", "gws_query_id = ? AND event_state = ?", new String[]{id, Integer.toString(0)});
        return null;
    }
}
