/*
 * Checks OfflinePingDeleter against an in-memory table of buffered pings. Only rows that match the
 * query ID and have event state 0 should be deleted. Rows with another state or another query ID
 * must remain.
 */
package app.pings;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflinePingDeleterTest {
    @Test
    public void deletesOnlyUnsentPingsOfTheQueryId() {
        // A null path creates an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_buffered_pings (gws_query_id TEXT, event_state INTEGER, url TEXT)");
        db.execSQL("INSERT INTO offline_buffered_pings VALUES ('q1', 0, 'a'), ('q1', 1, 'b'), ('q2', 0, 'c')");
        // Rows: a is q1 with state 0, b is q1 with state 1, and c is q2 with state 0.
        new OfflinePingDeleter(null, "q1").deleteOfflinePings(db);
        StringBuilder left = new StringBuilder();
        try (Cursor cursor = db.rawQuery("SELECT url FROM offline_buffered_pings ORDER BY url", null)) {
            while (cursor.moveToNext()) {
                left.append(cursor.getString(0));
            }
        }
        // "bc" remains: a is gone, b stays because of its state, and c stays because of its query
        // ID.
        assertEquals("bc", left.toString());
    }
}
